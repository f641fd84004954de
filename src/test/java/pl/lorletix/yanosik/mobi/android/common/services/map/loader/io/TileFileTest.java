/*
 * Checks that SplitTask cuts a downloaded tile file into per-block part files only when the file
 * is complete and its checksum matches. tile builds the file in memory: a type byte, a version
 * byte, a CRC32 of everything after it, then a body holding a header, a block table and the block
 * data. split writes those bytes to the request's temp file and runs SplitTask on the calling
 * thread. Afterwards the request's source and files show the outcome: part files, a meta file and
 * no temp file on success, or ERROR_LOADING and no parts when the file is damaged or cut short.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.io;

import static org.junit.Assert.*;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.ObjectCache;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks.VisibleBlock;
import pl.lorletix.yanosik.mobi.android.common.util.Crc32;

/** A downloaded tile file is split into its blocks only when it is whole. */
@RunWith(RobolectricTestRunner.class)
public class TileFileTest {

	private MapRequest request;

	@Before
	public void configure() {
		// Storage is reported as mounted and the app base is initialized before any request path
		// is built.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		((YanosikApplication) RuntimeEnvironment.getApplication()).initializeBase();
		VisibleBlock block = new VisibleBlock(84, 2);
		block.setType(1);
		request = new MapRequest(BlockType.SEGMENTS, block);
		// The temp file's directory has to exist before split writes into it.
		request.getTempFile().getParentFile().mkdirs();
	}

	/** type, version, CRC of the rest, data header, offsets, block table, blocks 1 and 4. */
	private byte[] tile() throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(body);
		out.writeInt(20240101);
		out.writeByte(1);
		out.writeByte(1);
		out.writeShort(5);
		out.writeShort(7);
		out.writeByte(2);
		// Offsets count from the start of the whole file. The total is 6 head bytes (type,
		// version, 4-byte CRC), plus the 11 body bytes written so far, plus 10 for the two table
		// entries of one byte and one int each. That puts block 1 at 27 and block 4 at 31, and
		// block 4 runs to the end of the file.
		int first = 6 + body.size() + 10;
		out.writeByte(1);
		out.writeInt(first);
		out.writeByte(4);
		out.writeInt(first + 4);
		out.write("AAAABBBBBB".getBytes());
		byte[] rest = body.toByteArray();
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		DataOutputStream head = new DataOutputStream(file);
		head.writeByte(BlockType.SEGMENTS.getCode());
		head.writeByte(3);
		// The CRC covers only rest, so changing any body byte breaks the match.
		head.writeInt((int) Crc32.crc32(rest));
		head.write(rest);
		return file.toByteArray();
	}

	private void split(byte[] bytes) throws IOException {
		try (FileOutputStream out = new FileOutputStream(request.getTempFile())) {
			out.write(bytes);
		}
		// Run synchronously, so results can be checked as soon as it returns.
		new SplitTask(request, new ObjectCache(4), null, true).run();
	}

	@Test
	public void wholeTileIsSplitIntoBlocks() throws IOException {
		split(tile());
		assertEquals(DataSource.SD, request.getSource());
		assertEquals("AAAA", new String(Files.readAllBytes(request.getPartFile(1).toPath())));
		assertEquals("BBBBBB", new String(Files.readAllBytes(request.getPartFile(4).toPath())));
		assertTrue(request.getMetaFile().exists());
		assertFalse(request.getTempFile().exists());
	}

	@Test
	public void damagedOrCutTileIsDropped() throws IOException {
		byte[] bytes = tile();
		// Flipping the lowest bit of the last byte damages block 4's data and the CRC no longer
		// matches.
		bytes[bytes.length - 1] ^= 1;
		split(bytes);
		assertEquals(DataSource.ERROR_LOADING, request.getSource());
		assertFalse(request.getPartFile(1).exists());
		assertFalse(request.getTempFile().exists());
		byte[] good = tile();
		// Dropping the last 3 bytes leaves block 4 shorter than its place in the table implies.
		byte[] cut = new byte[good.length - 3];
		System.arraycopy(good, 0, cut, 0, cut.length);
		split(cut);
		assertEquals(DataSource.ERROR_LOADING, request.getSource());
	}
}
