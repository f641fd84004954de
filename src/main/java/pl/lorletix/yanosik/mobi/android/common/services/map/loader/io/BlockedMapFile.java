/*
 * Map file that holds several blocks and splits them into separate part files. After the common
 * MapFile header, the constructor reads a one-byte block count and that many BlockAddress entries.
 * It records their numbers in the meta block map and derives each block's length from the next
 * entry's start. load then writes either only the blocks the request lists or all of them, each to
 * the request's part file for that block number.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.DownloadState;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.BlockAddress;

public class BlockedMapFile extends MapFile {

	/**
	 * Comma-separated block numbers, used only by toString.
	 */
	private String blockNames;
	private BlockAddress[] blockOffsets;
	private int blockCount;

	@SuppressWarnings("boxing")
	public BlockedMapFile(MapRequest request) throws IOException {
		super(request);
		blockNames = "";
		// An unsigned byte, so there are 0 to 255 blocks. Reading continues right after the fields
		// parsed by MapFile.
		blockCount = header.readUnsignedByte();
		byte[] blockNumbers = new byte[blockCount];
		blockOffsets = new BlockAddress[blockCount];
		for (int i = 0; i < blockCount; i++) {
			BlockAddress address = new BlockAddress(header);
			// Narrowed to a byte for the meta map, so block numbers above 127 are stored as
			// negative values.
			blockNumbers[i] = (byte) address.getBlockNumber();
			blockNames += address.getBlockNumber() + ", ";
			blockOffsets[i] = address;
		}
		meta.setBlockMap(blockNumbers);

		// Each block ends where the next one starts; the last one ends with the file
		for (int i = 0; i < blockCount; i++) {
			long blockSize = 0;
			// Example: starts 100 and 400 with header size 1000 give lengths 300 and 600. This
			// assumes the entries are sorted by start offset. Otherwise a length comes out
			// negative and writeBlock rejects it.
			if (i < blockOffsets.length - 1) {
				blockSize = blockOffsets[i + 1].getBlockOffset() - blockOffsets[i].getBlockOffset();
			} else if (i == blockOffsets.length - 1) {
				blockSize = header.getSize() - blockOffsets[i].getBlockOffset();
			}
			// setOffset stores the length, not a position; writeBlock adds it to getBlockOffset to
			// find the end.
			blockOffsets[i].setOffset(blockSize);
		}
	}

	@Override
	public void load() throws IOException {
		// Status TMP_FILE_EXISTS extracts only the requested ids; any other status extracts every
		// block.
		if (request.getStatus() == DownloadState.TMP_FILE_EXISTS) {
			loadSelected();
		} else {
			loadAll();
		}
	}

	private void loadSelected() throws IOException {
		for (int i = 0; i < blockOffsets.length; i++) {
			if (request.getIds().contains(blockOffsets[i].getBlockNumber())) {
				writeBlock(blockOffsets[i]);
			}
		}
	}

	private void loadAll() throws IOException {
		for (int i = 0; i < blockOffsets.length; i++) {
			writeBlock(blockOffsets[i]);
		}
	}

	private void writeBlock(BlockAddress address) throws IOException {
		long blockStart = address.getBlockOffset();
		long blockEnd = blockStart + address.getOffset();
		// Rejects a negative start, a negative length, or an end past the loaded bytes before any
		// part file is opened.
		if (blockStart < 0 || blockEnd < blockStart || blockEnd > data.length) {
			throw new IOException("Block " + address.getBlockNumber() + " out of range: " + blockStart + "-" + blockEnd);
		}

		File file = request.getPartFile(address.getBlockNumber());
		// Any existing part file for this block number is overwritten.
		OutputStream out = new FileOutputStream(file);

		// The casts cannot overflow, because the check above limits both values to 0..data.length.
		int start = (int) blockStart;
		int end = (int) blockEnd;
		out.write(ByteArrayUtil.copyRange(data, start, end));
		out.flush();
		out.close();
	}

	@Override
	public String toString() {
		String result = "-----------------------------------\n";
		result += "Typ pliku: " + meta.getHeader().toString() + "\n";
		result += " - Request: " + request.toString() + "\n";
		result += " - file version: " + meta.getFileVersion() + "\n";
		result += " - CRC: " + crc + "\n";
		result += " - map data: " + meta.getMapData().toString() + "\n";
		result += " - file latitude offset: " + meta.getLatitudeOffset() + "\n";
		result += " - file longitude offset: " + meta.getLongitudeOffset() + "\n";
		result += " - block offsets size: " + blockCount + "\n";
		result += " - blocks: " + blockNames + "\n";
		return result;
	}
}
