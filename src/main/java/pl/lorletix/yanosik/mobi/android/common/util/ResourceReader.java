/*
 * Reads a raw resource fully into a string. It copies one byte at a time into an in-memory buffer
 * and decodes the result with the platform default charset.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Utility class with reading needed information.
 */
public class ResourceReader {
    public static String readRawResource(Context context, int resourceId) {
        try {
            InputStream is = context.getResources().openRawResource(resourceId);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int i = is.read();
            while (i != -1) {
                byteArrayOutputStream.write(i);
                i = is.read();
            }
            is.close();
            byteArrayOutputStream.close();

            return byteArrayOutputStream.toString();
        } catch (Exception e) {
            // Any failure, including an unknown resource id, is logged and turned into an empty
            // string instead of being thrown.
            Logger.logException(e);
            return "";
        }
    }
}
