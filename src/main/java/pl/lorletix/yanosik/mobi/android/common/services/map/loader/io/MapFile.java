/*
 * Base for parsing a downloaded map file held fully in memory. The constructor reads the whole
 * temp file into data and parses the common header through a ByteReader: type code, version, CRC,
 * map data header and two coordinate offsets. The reader is left positioned for subclasses to
 * continue. Callers can then verifyCrc, load the content, mergeMeta with a previously saved
 * MetaFile, and save. release drops the byte array, so verifyCrc and load need to run before it.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.io;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.ByteReader;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.MapDataHeader;
import pl.lorletix.yanosik.mobi.android.common.util.Crc32;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public abstract class MapFile {
	protected MapRequest request;
	protected MetaFile meta;
	protected byte[] data;

	protected ByteReader header;
	protected long crc;

	public MapFile(MapRequest request) throws IOException {
		meta = new MetaFile();
		this.request = request;

		// Request layer becomes the grid width, position the height, and count the depth.
		meta.setGridWidth(request.getLayer());
		meta.setGridHeight(request.getPosition());
		meta.setGridDepth(request.getCount());

		final File input = request.getTempFile();
		final InputStream inputStream = new BufferedInputStream(new FileInputStream(input), 8 * 1024);

		data = new byte[(int) input.length()];
		inputStream.read(data);

		if (inputStream != null) {
			inputStream.close();
		}

		header = new ByteReader(data);

		// The layout is a 1-byte type code, a 1-byte version and a 4-byte CRC, so the checksummed
		// data starts at byte 6.
		meta.setHeader(BlockType.fromCode(header.readByte()));
		meta.setFileVersion(header.readUnsignedByte());

		crc = header.readUnsignedInt();
		meta.setMapData(new MapDataHeader(header));

		// Longitude comes before latitude in the file.
		meta.setLongitudeOffset(header.readUnsignedShort());
		meta.setLatitudeOffset(header.readUnsignedShort());
	}

	/**
	 * Computes CRC32 over data from byte 6 to the end and compares it with the stored unsigned
	 * value.
	 */
	public boolean verifyCrc() {
		// The checksum covers everything after the type, version and CRC fields
		byte[] data = ByteArrayUtil.copyFrom(this.data, 6);
		long calculatedCrc = Crc32.crc32(data);

		Logger.logInfo("CRC: " + calculatedCrc);
		return calculatedCrc == crc;
	}

	public abstract void load() throws IOException;

	public void release() {
		data = null;
	}

	/**
	 * Keeps oldMeta as the result. It takes the new map data and a block map that is the union of
	 * both: old numbers first in their original order, then new ones not yet present. For example,
	 * old {1,2} and new {2,5} give {1,2,5}. All other fields of oldMeta are kept, and a null
	 * oldMeta leaves meta unchanged.
	 */
	public void mergeMeta(MetaFile oldMeta) {
		if (oldMeta != null) {
			// Both block maps must already be set, since their lengths are read unconditionally.
			Logger.logInfo("mergowanie meta plików - zmieniono: " + meta.getBlockMap().length);
			Logger.logInfo("mergowanie meta plików - bloków poprzednio: " + oldMeta.getBlockMap().length);
			oldMeta.setMapData(meta.getMapData());

			List<Byte> set = new ArrayList<Byte>();
			for (byte i : oldMeta.getBlockMap()) {
				set.add(i);
			}
			for (byte i : meta.getBlockMap()) {
				if (!set.contains(i)) {
					set.add(i);
				}
			}
			byte[] blockMap = new byte[set.size()];
			int index = 0;
			for (byte i : set) {
				blockMap[index] = i;
				index++;
			}
			oldMeta.setBlockMap(blockMap);
			// From here meta and oldMeta are the same object, so save writes the merged values.
			meta = oldMeta;
			Logger.logInfo(" in  " + oldMeta.toString());
			Logger.logInfo(" out " + meta.toString());
			Logger.logInfo("mergowanie meta plików - bloków aktualnie: " + meta.getBlockMap().length);
		}
	}

	/**
	 * Writes the current meta, merged or not, to the request's meta file.
	 */
	public void save() {
		MetaFileIO.writeMetaFile(request.getMetaFile(), meta);
	}
}
