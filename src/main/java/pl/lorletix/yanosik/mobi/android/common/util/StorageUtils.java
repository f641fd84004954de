/*
 * Reads and writes text files in an app directory on external storage, named after the base URL
 * from AppRegistry's URL builder. It can also mark a directory with a .nomedia file.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;

/**
 * Utility class for managing SD card.
 */
public class StorageUtils {
    public static boolean isExternalStorageMounted() {
        String extStorageState = Environment.getExternalStorageState();
        return extStorageState.equals(Environment.MEDIA_MOUNTED);
    }

    public static String getAppStoragePath() {
        return Environment.getExternalStorageDirectory().toString() + "/" + AppRegistry.getUrlBuilder().getBaseUrl() + "/";
    }

    /**
     * The marker goes inside fullPathToFile, and a creation failure is logged, not thrown.
     */
    public static void createNoMediaFile(String fullPathToFile) {
        try {
            File file = new File(fullPathToFile, ".nomedia");
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            Logger.logException(e);
        }
    }

    public static String readFile(String fileName) throws IOException {
        StringBuilder result = new StringBuilder();
        // Unmounted storage throws an IOException with no message, while a missing file yields an
        // empty string.
        if (!isExternalStorageMounted()) {
            throw new IOException();
        }

        File f = new File(getAppStoragePath(), fileName);
        if (f.exists()) {
            BufferedReader reader = new BufferedReader(new FileReader(f));

            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // readLine strips line breaks and none are added back, so a multi-line file comes
                // back as one joined line.
                result.append(line);
            }
            reader.close();
        }

        return result.toString();
    }

    public static void writeFile(String fileName, String data) throws IOException {
        File f = new File(getAppStoragePath(), fileName);
        if (!f.getParentFile().exists()) {
            // mkdir creates only the last missing directory level; after that the file is
            // truncated and overwritten, not appended to.
            f.getParentFile().mkdir();
        }

        if (!f.exists()) {
            f.createNewFile();
        }
        FileWriter w = new FileWriter(f, false);
        w.write(data);
        w.close();
    }
}
