/*
 * Picks the block containing the coordinates plus the neighbours toward which the point lies near
 * an edge. Cell indices come from TileMath at the level's stroke width, and the fractional part of
 * half of each coordinate decides which neighbours join. Each block gets type 2 and layer 0.
 * setMap and setCoordinates must both be called before getBlocks.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.TileMath;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public class NeighbourBlocksProvider implements BlocksProvider {

    protected Coordinates coordinates;
    protected ZoomManager map;

    @Override
    public List<VisibleBlock> getBlocks() {
        List<VisibleBlock> blocks = new ArrayList<>();

        int z = map.getCurrentLevel().getProjection().getViewStyle().getStrokeWidth();
        int x = TileMath.getLonCellIndex(coordinates.getLongitude(), z);
        int y = TileMath.getLatCellIndex(coordinates.getLatitude(), z);

        addBlock(blocks, x, y);

        // dx and dy are the fractional parts of half the longitude and latitude; the int cast
        // truncates toward zero, so negative coordinates give values in (-1, 0], which all pass
        // the <= 0.25 tests. Example: longitude 21.6 gives 10.8 - 10 = 0.8.
        double dx = (coordinates.getLongitude() / 2.0) -
                (int) (coordinates.getLongitude() / 2.0);
        double dy = (coordinates.getLatitude() / 2.0) -
                (int) (coordinates.getLatitude() / 2.0);

        // dx cannot be both >= 0.75 and <= 0.25, so at most one horizontal and one vertical
        // neighbour is added, and a corner only when both are; the list holds 1, 2 or 4 blocks.
        // Example: with dx 0.8 and latitude 52.3 (dy about 0.15) the blocks are (x,y), (x+1,y),
        // (x,y-1) and (x+1,y-1).
        if (dx >= 0.75) {
            addBlock(blocks, x + 1, y);
        }
        if (dx <= 0.25) {
            addBlock(blocks, x - 1, y);
        }

        if (dy >= 0.75) {
            addBlock(blocks, x, y + 1);
        }
        if (dy <= 0.25) {
            addBlock(blocks, x, y - 1);
        }

        if (dx >= 0.75 && dy >= 0.75) {
            addBlock(blocks, x + 1, y + 1);
        }
        if (dx >= 0.75 && dy <= 0.25) {
            addBlock(blocks, x + 1, y - 1);
        }

        if (dx <= 0.25 && dy <= 0.25) {
            addBlock(blocks, x - 1, y - 1);
        }

        if (dx <= 0.25 && dy >= 0.75) {
            addBlock(blocks, x - 1, y + 1);
        }

        return blocks;
    }

    private void addBlock(List<VisibleBlock> blocks, int x, int y) {
        VisibleBlock block = new VisibleBlock(x, y);
        block.setType(2);
        block.addLayer(0);
        blocks.add(block);
    }

    @Override
    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public void setMap(ZoomManager map) {
        this.map = map;
    }

    @Override
    public int getCenterBlockNumber() {
        return 0;
    }
}
