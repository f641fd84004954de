/*
 * Fetches the server's current data version for several block types in the background and
 * publishes them in a static map. Constructing it queues one VersionFetcher per type on a
 * two-thread pool. A boolean preference chooses which of the two advert POI types is fetched.
 * Until a fetch succeeds, getVersion reports -1 for that type.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class DataVersionService {

    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    /**
     * Filled by VersionFetcher threads and read by DownloadQueue.classify when deciding whether a
     * stored file is outdated.
     */
    static Map<BlockType, Long> versions = new HashMap<BlockType, Long>();

    public DataVersionService(Context context) {
        executor.execute(new VersionFetcher(this, BlockType.SEGMENTS));
        executor.execute(new VersionFetcher(this, BlockType.POLYGONS));
        if (PreferenceStore.getBoolean(PreferenceKey.USER_ORLEN)) {
            executor.execute(new VersionFetcher(this, BlockType.POI_ADVERT_ORLEN));
        } else {
            executor.execute(new VersionFetcher(this, BlockType.POI_ADVERT));
        }
        executor.execute(new VersionFetcher(this, BlockType.CITY));
    }

    /**
     * Returns -1 when no version was stored for the type. classify's less-than test then treats
     * any stored version of -1 or more as current.
     */
    public static long getVersion(BlockType type) {
        if (versions.containsKey(type)) {
            return versions.get(type);
        }
        return -1;
    }
}
