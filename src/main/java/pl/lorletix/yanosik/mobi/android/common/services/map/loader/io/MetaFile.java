/*
 * Plain holder for the fields of a map meta file. MetaFileIO.readMetaFile fills it field by field,
 * and writeMetaFile writes it back in the same order. The copy constructor is shallow: the copy
 * shares the BlockType, MapDataHeader and blockMap array with its source, so changing bytes in one
 * block map changes the other. toString prints every field, including all block map bytes.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.io;

import java.util.Arrays;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.MapDataHeader;

/**
 * Metadane pliku mapy: nagłówek, położenie w siatce i lista zapisanych bloków.
 */
public class MetaFile {

	private BlockType header;
	private int fileVersion;
	private int gridWidth;
	private int gridHeight;
	private int gridDepth;
	private int longitudeOffset;
	private int latitudeOffset;
	private MapDataHeader mapData;
	/**
	 * Starts as an empty array rather than null, so getBlockMap().length and Arrays.toString work
	 * on a fresh instance.
	 */
	private byte[] blockMap = new byte[0];

	public MetaFile() {
	}

	public MetaFile(MetaFile source) {
		header = source.header;
		fileVersion = source.fileVersion;
		gridWidth = source.gridWidth;
		gridHeight = source.gridHeight;
		gridDepth = source.gridDepth;
		longitudeOffset = source.longitudeOffset;
		latitudeOffset = source.latitudeOffset;
		mapData = source.mapData;
		// Shares the same array and does not copy it; edit a block map in place only if both
		// objects should see the change.
		blockMap = source.blockMap;
	}

	public BlockType getHeader() {
		return header;
	}

	public void setHeader(BlockType header) {
		this.header = header;
	}

	public int getFileVersion() {
		return fileVersion;
	}

	public void setFileVersion(int fileVersion) {
		this.fileVersion = fileVersion;
	}

	public int getGridWidth() {
		return gridWidth;
	}

	public void setGridWidth(int gridWidth) {
		this.gridWidth = gridWidth;
	}

	public int getGridHeight() {
		return gridHeight;
	}

	public void setGridHeight(int gridHeight) {
		this.gridHeight = gridHeight;
	}

	public int getGridDepth() {
		return gridDepth;
	}

	public void setGridDepth(int gridDepth) {
		this.gridDepth = gridDepth;
	}

	public int getLongitudeOffset() {
		return longitudeOffset;
	}

	public void setLongitudeOffset(int longitudeOffset) {
		this.longitudeOffset = longitudeOffset;
	}

	public int getLatitudeOffset() {
		return latitudeOffset;
	}

	public void setLatitudeOffset(int latitudeOffset) {
		this.latitudeOffset = latitudeOffset;
	}

	public MapDataHeader getMapData() {
		return mapData;
	}

	public void setMapData(MapDataHeader mapData) {
		this.mapData = mapData;
	}

	public byte[] getBlockMap() {
		return blockMap;
	}

	/**
	 * Stores the caller's array as given, without copying it.
	 */
	public void setBlockMap(byte[] blockMap) {
		this.blockMap = blockMap;
	}

	@Override
	public String toString() {
		return "MetaFile: " + header + ", grid=" + gridWidth + "/" + gridHeight + "/" + gridDepth + ", offset=" + longitudeOffset + "/" + latitudeOffset + ", version=" + fileVersion + ", " + mapData + ", blocks=" + Arrays.toString(blockMap);
	}
}
