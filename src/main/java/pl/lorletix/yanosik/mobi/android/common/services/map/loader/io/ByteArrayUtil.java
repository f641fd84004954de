/*
 * Copy helpers over System.arraycopy. copyRange returns bytes from start inclusive to end
 * exclusive, so (buf, 2, 5) gives 3 bytes. copyFrom copies from an offset to the end of the array.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.io;

public class ByteArrayUtil {

    public static byte[] copyFrom(byte[] buffer, int offset) {
        return copyRange(buffer, offset, buffer.length);
    }

    public static byte[] copyRange(byte[] buffer, int start, int end) {
        byte[] result = new byte[end - start];
        copyInto(buffer, start, end, result, 0);
        return result;
    }

    public static void copyInto(byte[] buffer, int start, int end, byte[] buffer2, int position) {
        System.arraycopy(buffer, start, buffer2, position, end - start);
    }
}
