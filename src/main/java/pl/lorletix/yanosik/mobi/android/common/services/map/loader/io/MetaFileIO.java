/*
 * Writes and reads a MetaFile as a fixed sequence: seven ints (header code, version, grid width,
 * height and depth, longitude and latitude offset), the MapDataHeader's own encoding, then the
 * block map length and its bytes. Both methods must keep exactly this order, since nothing in the
 * file labels the fields. IO errors are logged, not thrown.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.io;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.MapDataHeader;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Zapis i odczyt pliku metadanych mapy.
 */
public class MetaFileIO {

	public static void writeMetaFile(File file, MetaFile meta) {
		try {
			File dir = file.getParentFile();
			if (dir != null && !dir.exists()) {
				// Creates any missing parent folders first; the mkdirs result is not checked, so a
				// failure shows up as the FileOutputStream error below.
				dir.mkdirs();
			}
			DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
			try {
				out.writeInt(meta.getHeader().getCode());
				out.writeInt(meta.getFileVersion());
				out.writeInt(meta.getGridWidth());
				out.writeInt(meta.getGridHeight());
				out.writeInt(meta.getGridDepth());
				out.writeInt(meta.getLongitudeOffset());
				out.writeInt(meta.getLatitudeOffset());
				meta.getMapData().write(out);
				// The length prefix lets readMetaFile size its array: 12 block bytes are written
				// as the int 12 followed by those 12 bytes, 16 bytes in all.
				out.writeInt(meta.getBlockMap().length);
				out.write(meta.getBlockMap());
				out.flush();
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Logger.logException("MetaFileIO - zapis", e);
		}
	}

	public static MetaFile readMetaFile(File file) {
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
			try {
				MetaFile meta = new MetaFile();
				meta.setHeader(BlockType.fromCode(in.readInt()));
				meta.setFileVersion(in.readInt());
				meta.setGridWidth(in.readInt());
				meta.setGridHeight(in.readInt());
				meta.setGridDepth(in.readInt());
				meta.setLongitudeOffset(in.readInt());
				meta.setLatitudeOffset(in.readInt());
				meta.setMapData(new MapDataHeader(in));
				byte[] blockMap = new byte[in.readInt()];
				in.readFully(blockMap);
				meta.setBlockMap(blockMap);
				return meta;
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Logger.logException("MetaFileIO - odczyt", e);
		}
		// Null after any IOException, including a truncated file, where readInt or readFully hits
		// the end of the stream.
		return null;
	}
}
