/*
 * Identifies one set of objects drawn on the map by position, layer, block number, data type and
 * subtype, built either from a loaded tile or from a visible block. The matching in overlaps also
 * serves as equals, which ObjectsManager relies on to find list entries and to pass an info to the
 * map layers as an occluder. The timestamp never takes part in matching.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.objects;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks.VisibleBlock;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Occluder;

/**
 * Class for storing basic information about object currently drawn on the map.
 */
public class ObjectInfo implements Occluder {

    private int posX;
    private int posY;
    private int layer;
    private int blockNumber;
    private long timestamp;
    private BlockType dataType = BlockType.UNKNOWN;
    private BlockType dataSubtype = BlockType.UNKNOWN;

    /**
     * Copies tile fields one to one: width to posX, height to posY, count to layer, version to
     * blockNumber, layer to dataType and legend to dataSubtype.
     */
    public ObjectInfo(TileInfo tile) {
        posX = tile.getWidth();
        posY = tile.getHeight();
        layer = tile.getCount();
        blockNumber = tile.getVersion();
        dataType = tile.getLayer();
        dataSubtype = tile.getLegend();
    }

    /**
     * Position comes from the block and layer from the block's type; the second argument is stored
     * as blockNumber, and data type and subtype stay UNKNOWN.
     */
    public ObjectInfo(VisibleBlock block, int blockNumber) {
        posX = block.getBlockX();
        posY = block.getBlockY();
        layer = block.getType();
        this.blockNumber = blockNumber;
    }

    /**
     * Compare if object matches other object (like equals)
     */
    @Override
    public boolean overlaps(Occluder owner) {
        // Matches only another ObjectInfo whose six identity fields are all equal.
        return (owner != null && (owner instanceof ObjectInfo)) &&
                ((posX == ((ObjectInfo) owner).posX) &&
                        (posY == ((ObjectInfo) owner).posY) &&
                        (layer == ((ObjectInfo) owner).layer) &&
                        (blockNumber == ((ObjectInfo) owner).blockNumber) &&
                        (dataType == ((ObjectInfo) owner).dataType) &&
                        (dataSubtype == ((ObjectInfo) owner).dataSubtype));
    }

    @Override
    public boolean equals(Object object) {
        // Delegates to overlaps, so two infos differing only in timestamp are equal; list removals
        // in ObjectsManager depend on this.
        return object instanceof ObjectInfo && overlaps((ObjectInfo) object);
    }

    @Override
    public String toString() {
        return "ObjectInfo: x=" + posX + ", y=" + posY + ", layer=" + layer + ", blockNumber=" +
                blockNumber + ", dataType=" + dataType.toString();
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public int getLayer() {
        return layer;
    }

    public BlockType getDataType() {
        return dataType;
    }

    public void setDataType(BlockType type) {
        this.dataType = type;
    }

    public int getBlockNumber() {
        return blockNumber;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
