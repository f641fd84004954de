/*
 * Decides whether a cached map block is stale by comparing its meta file's age against a lifetime
 * in minutes set per block type; types without a lifetime never expire.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader;

import java.util.HashMap;
import java.util.Map;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;

public class CacheExpiry {

    private static Map<BlockType, Integer> expirations = new HashMap<BlockType, Integer>();

    static {
        expirations.put(BlockType.POI, 1440);
        expirations.put(BlockType.TRAFFIC, 5);
    }

    /**
     * Converts minutes to milliseconds: POI 1440 × 60000 = 86,400,000 ms, TRAFFIC 5 → 300,000 ms.
     * Types with no entry get Integer.MAX_VALUE as a no-expiry marker.
     */
    public static int getExpirationMillis(BlockType type) {
        if(expirations.containsKey(type)) {
            return expirations.get(type) * 1000 * 60;
        }
        return Integer.MAX_VALUE;
    }

    public static boolean isExpired(MapRequest request) {
        if(expirations.containsKey(request.getType())) {
            int expiration = getExpirationMillis(request.getType());
            if(expiration != Integer.MAX_VALUE) {
                long fileAge = System.currentTimeMillis() - request.getMetaFile().lastModified();
                // A negative age, meaning the file time is ahead of the clock, also counts as
                // expired.
                return fileAge >= expiration || fileAge < 0;
            }
        }
        return false;
    }
}
