/*
 * Builds one complete tile file for a requested kind of map data and tile cell, from a fixed set
 * of three roads, one lake and three POIs. An element goes into the block map only when its first
 * point lies in the requested cell. The TreeMap keeps blocks in ascending number, so the offsets
 * in the block table follow the order in which the blocks are appended. With one block, for
 * example, the first offset is 6 + 11 + 5 = 22. The body after the type and file-version bytes is
 * then prefixed with its CRC.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.TileMath;
import pl.lorletix.yanosik.mobi.android.common.util.Crc32;

/**
 * The map data the replacement server hands out: a small test area (a few roads, road POIs and a lake around
 * 52.2297, 21.0122), written per asked tile in the format the app's loader reads
 * (loader/io/MapFile + BlockedMapFile: type, file version, CRC of the rest, data header, cell
 * offsets, block table, blocks; loader/model/Segment and PolygonElement: a base point, then 3-byte
 * deltas; loader/model/PoiElement: id, category, base point, count). Kinds of data the area has none
 * of come as tiles without blocks.
 */
final class MapArea {

	/** Road: flags byte (road type in bits 4-7), then lat/lon pairs. */
	private static final Object[][] ROADS = {
			{ 0x40, new double[] { 52.2260, 21.0122, 52.2297, 21.0122, 52.2340, 21.0125 } },
			{ 0x60, new double[] { 52.2297, 21.0060, 52.2297, 21.0122, 52.2299, 21.0190 } },
			{ 0x60, new double[] { 52.2320, 21.0080, 52.2330, 21.0110, 52.2340, 21.0125 } } };

	/** Lake: a water-area polygon (object type 2 in bits 2-5, geometry POLYGON 3 in bits 0-1). */
	private static final int LAKE_FLAGS = 2 << 2 | 3;
	private static final double[] LAKE = { 52.2270, 21.0140, 52.2270, 21.0170, 52.2285, 21.0175,
			52.2290, 21.0150, 52.2270, 21.0140 };

	/**
	 * Road POIs (a loader/model/PoiElement each: id, category = the app's PoiType code, lat, lon): a
	 * traffic-light camera at the crossing, a speed camera on the north-east road and a speed
	 * control on the east road.
	 */
	private static final double[][] POIS = { { 301, 21, 52.2297, 21.0122 }, { 302, 1, 52.2330, 21.0110 },
			{ 303, 2, 52.2298, 21.0170 } };

	private MapArea() {
	}

	/** The whole tile file of one kind of data ({@link BlockType#toKey()}) for cell x/y at layer. */
	static byte[] tile(String key, int layer, int x, int y, long version) throws IOException {
		BlockType type = null;
		for (BlockType t : BlockType.values()) {
			if (t.toKey().equals(key)) {
				type = t;
			}
		}
		if (type == null) {
			throw new Backend.Refused("no such kind of map data: " + key);
		}
		// the elements of this tile, by block number
		Map<Integer, ByteArrayOutputStream> blocks = new TreeMap<>();
		if (type == BlockType.SEGMENTS) {
			for (int i = 0; i < ROADS.length; i++) {
				double[] road = (double[]) ROADS[i][1];
				element(blocks, layer, x, y, road, 100 + i, (Integer) ROADS[i][0], false);
			}
		} else if (type == BlockType.POLYGONS) {
			element(blocks, layer, x, y, LAKE, 200, LAKE_FLAGS, true);
		} else if (type == BlockType.POI) {
			for (double[] poi : POIS) {
				poi(blocks, layer, x, y, poi);
			}
		}

		ByteArrayOutputStream rest = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(rest);
		out.writeInt((int) version);
		out.writeByte(1); // country
		out.writeByte(layer);
		out.writeShort(x);
		out.writeShort(y);
		out.writeByte(blocks.size());
		int offset = 6 + rest.size() + 5 * blocks.size();
		for (Map.Entry<Integer, ByteArrayOutputStream> block : blocks.entrySet()) {
			out.writeByte(block.getKey());
			out.writeInt(offset);
			offset += block.getValue().size();
		}
		for (ByteArrayOutputStream block : blocks.values()) {
			block.writeTo(out);
		}
		byte[] body = rest.toByteArray();
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		DataOutputStream head = new DataOutputStream(file);
		head.writeByte(type.getCode());
		head.writeByte(1); // file version
		head.writeInt((int) Crc32.crc32(body));
		head.write(body);
		return file.toByteArray();
	}

	/** Writes a road (segment) or an area (polygon) into the block of its first point, if in the tile. */
	private static void element(Map<Integer, ByteArrayOutputStream> blocks, int layer, int x, int y, double[] points,
			long id, int flags, boolean polygon) throws IOException {
		if (TileMath.getLonCellIndex(points[1], layer) != x || TileMath.getLatCellIndex(points[0], layer) != y) {
			return;
		}
		// layers 1 and 2 hold one block (0) per tile, finer layers one per 0.025-degree cell
		int block = layer <= 2 ? 0 : TileMath.getCellKeyAt(points[0], points[1]);
		double eps = TileMath.getEpsilon(layer);
		// each point in epsilon steps from the block's origin, as loader/model/MapTile computes it
		double lat0 = TileMath.getLatFromCell(y, block, layer), lon0 = TileMath.getLonFromCell(x, block, layer);
		int[] steps = new int[points.length];
		for (int i = 0; i < points.length; i += 2) {
			steps[i] = (int) Math.round((points[i] - lat0) / eps);
			steps[i + 1] = (int) Math.round((points[i + 1] - lon0) / eps);
		}
		int deltas = points.length / 2 - 1;
		ByteArrayOutputStream bytes = blocks.computeIfAbsent(block, b -> new ByteArrayOutputStream());
		DataOutputStream out = new DataOutputStream(bytes);
		if (polygon) {
			out.writeShort(11 + 3 * deltas);
			out.writeInt(0);
		} else {
			out.writeByte(10 + 3 * deltas);
			out.writeInt((int) id);
		}
		out.writeByte(flags);
		out.writeShort(steps[0]);
		out.writeShort(steps[1]);
		for (int i = 2; i < steps.length; i += 2) {
			// two 12-bit fields, latitude first: sign bit (set = positive) and 11-bit magnitude
			int lat = sign(steps[i] - steps[i - 2]), lon = sign(steps[i + 1] - steps[i - 1]);
			out.writeByte(lat >> 4);
			out.writeByte((lat & 0xF) << 4 | lon >> 8);
			out.writeByte(lon & 0xFF);
		}
	}

	/** A POI into the block of its point, if in the tile: length, id, category, base point, count (1). */
	private static void poi(Map<Integer, ByteArrayOutputStream> blocks, int layer, int x, int y, double[] poi)
			throws IOException {
		if (TileMath.getLonCellIndex(poi[3], layer) != x || TileMath.getLatCellIndex(poi[2], layer) != y) {
			return;
		}
		int block = layer <= 2 ? 0 : TileMath.getCellKeyAt(poi[2], poi[3]);
		double eps = TileMath.getEpsilon(layer);
		DataOutputStream out = new DataOutputStream(blocks.computeIfAbsent(block, b -> new ByteArrayOutputStream()));
		out.writeByte(10);
		out.writeShort((int) poi[0]);
		out.writeByte((int) poi[1]);
		out.writeShort((int) Math.round((poi[2] - TileMath.getLatFromCell(y, block, layer)) / eps));
		out.writeShort((int) Math.round((poi[3] - TileMath.getLonFromCell(x, block, layer)) / eps));
		out.writeShort(1);
	}

	private static int sign(int delta) {
		return (delta >= 0 ? 0x800 : 0) | Math.min(Math.abs(delta), 0x7FF);
	}
}
