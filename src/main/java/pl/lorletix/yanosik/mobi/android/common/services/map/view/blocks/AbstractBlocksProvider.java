package pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.TileMath;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Resolves the centre cell, lets the subclass fill blocks, then turns every block into one copy
 * per type.
 */
public abstract class AbstractBlocksProvider implements BlocksProvider {

    protected ZoomManager map;
    protected Coordinates coordinates;
    protected int centerX, centerY;
    protected int centerBlockNumber;
    protected double latitudeOffset, longitudeOffset;
    protected List<VisibleBlock> blocks = new ArrayList<>();

    @Override
    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public void setMap(ZoomManager map) {
        this.map = map;
    }

    /**
     * Returns grid of blocks based on current map view port (coordinates and map level)
     */
    @Override
    public List<VisibleBlock> getBlocks() {
        // The list is reused between calls, so it is reset before subclasses add to it.
        blocks.clear();
        int z = map.getCurrentLevel().getProjection().getViewStyle().getStrokeWidth();

        centerX = TileMath.getLonCellIndex(coordinates.getLongitude(), z);
        centerY = TileMath.getLatCellIndex(coordinates.getLatitude(), z);

        longitudeOffset = TileMath.getLonFraction(coordinates.getLongitude());
        latitudeOffset = TileMath.getLatFraction(coordinates.getLatitude());

        centerBlockNumber = TileMath.getCellKey(coordinates);

        Logger.logInfo("VisibleBlocksProvider - centerBlockNumber: " + centerBlockNumber);
        Logger.logInfo(" - x: " + centerX);
        Logger.logInfo(" - y: " + centerY);

        // computeBlocks must run after the centre fields are set, because addBlockGrid reads them.
        computeBlocks();
        postProcess();

        // Create a copy of every block for each type from 3 up to the maximum level
        List<VisibleBlock> tempBlocks = new ArrayList<>();
        int max = map.getCurrentLevel().getProjection().getViewStyle().getStrokeWidth();
        for (VisibleBlock block : blocks) {
            // Types start at 3. If the max level is below 3, the result is empty.
            for (int i = 3; i <= max; i++) {
                VisibleBlock copy = new VisibleBlock(block);
                copy.setType(i);
                tempBlocks.add(copy);
            }
        }

        return tempBlocks;
    }

    /**
     * A block number holds the row in its tens and the column in its units, with 100 per cell.
     * Overflow in either digit moves to the neighbouring cell.
     */
    protected void addBlockGrid(int width, int height, int halfX, int halfY) {
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                // Compute actual index of block
                int cm = centerBlockNumber + (halfY * 10) - (10 * j);
                int blockNumber = cm - halfX + i;

                // Compute subcell index of block
                // Should accommodate for numbers lower than 0
                int tempCm = (centerBlockNumber % 10) - halfX + i;
                if (tempCm < 0) {
                    // Shifting down by 9 makes the division round downward. For example, -1
                    // becomes -10, and -10 / 10 = -1.
                    tempCm -= 9;
                }
                // This is the column carry times ten. For example, with centre 59, halfX 1 and i
                // 2: tempCm is 10, diff is 10, so x + 1 gets layer 60.
                int diff = 10 * (tempCm / 10);
                int cellNumber = blockNumber - diff;

                // This floors for negative cm. For example, cm -3 gives line -1, so y - 1 gets
                // layer 97.
                int line = cm >= 0 ? cm / 100 : (cm - 99) / 100;
                addBlockLayer(centerX + diff / 10, centerY + line, cellNumber - line * 100);
            }
        }
    }

    /**
     * Layers for an existing (x, y) are merged into that block instead of adding a second block.
     */
    protected void addBlockLayer(int x, int y, int layer) {
        for (VisibleBlock block : blocks) {
            if (block.getBlockX() == x && block.getBlockY() == y) {
                block.addLayer(layer);
                return;
            }
        }
        VisibleBlock block = new VisibleBlock(x, y);
        block.addLayer(layer);
        blocks.add(block);
    }

    @Override
    public int getCenterBlockNumber() {
        return centerBlockNumber;
    }

    /**
     * Adds the base blocks for the current coordinates and map level.
     */
    protected abstract void computeBlocks();

    /**
     * Called after computeBlocks() to adjust the collected blocks.
     */
    protected abstract void postProcess();

}
