/*
 * Holds one grid block: its x and y cell indices, a type number and the list of layer numbers
 * collected for it. Providers create blocks, add layers to them, and copy them when each copy
 * needs its own type.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks;

import java.util.ArrayList;
import java.util.List;

public class VisibleBlock {

    private int blockX;
    private int blockY;
    private int type;
    private List<Integer> layers;

    public VisibleBlock(int x, int y) {
        blockX = x;
        blockY = y;
        layers = new ArrayList<>();
    }

    /**
     * Copies position and type and fills a new layer list, so adding layers to the copy leaves the
     * original's list unchanged.
     */
    public VisibleBlock(VisibleBlock other) {
        blockX = other.getBlockX();
        blockY = other.getBlockY();
        type = other.getType();
        layers = new ArrayList<>();
        for (int layer : other.getLayers()) {
            layers.add(layer);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.toString();
    }

    @Override
    public boolean equals(Object block) {
        if ((block instanceof VisibleBlock) && (blockX == ((VisibleBlock) block).blockX
                && blockY == ((VisibleBlock) block).blockY)) {
            return true;
        }
        return false;
    }

    public int getBlockX() {
        return blockX;
    }

    public int getBlockY() {
        return blockY;
    }

    public List<Integer> getLayers() {
        return layers;
    }

    public void addLayer(int layer) {
        layers.add(layer);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
