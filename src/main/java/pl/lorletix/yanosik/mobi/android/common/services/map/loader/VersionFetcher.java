/*
 * Fetches one block type's data version from the server. It reads the first line of the response,
 * parses it as a long and stores it in DataVersionService's shared map, where classify compares
 * stored file versions against it.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class VersionFetcher implements Runnable {

    private BlockType type;
    final DataVersionService service;

    public VersionFetcher(final DataVersionService service, final BlockType type) {
        this.service = service;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            URL url = new URL(AppRegistry.getServerUrls().getDataVersionUrl(type.toKey()));
            URLConnection connection = url.openConnection();
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String value = in.readLine();
            in.close();
            Logger.logInfo("VectorDataVersionService - " + type.toKey() + " result: " + value);
            // A null or non-numeric first line throws here and is only logged, so the type keeps
            // its earlier value or stays absent and reads as -1.
            long number = Long.parseLong(value);
            DataVersionService.versions.put(type, number);
            // Name blocks share the segments version, so one segments fetch sets three entries.
            if (type == BlockType.SEGMENTS) {
                DataVersionService.versions.put(BlockType.NAMES, number);
                DataVersionService.versions.put(BlockType.NAMES_SEGMENTS, number);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
