package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.colorscheme2;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.TileMath;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks.VisibleBlock;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.MinimapState;

/**
 * Covers the current block and those of its neighbours that reach into the view:
 *
 * ----------------
 * | TL | TT | TR |
 * ----------------
 * | LL | CE | RR |
 * ----------------
 * | BL | BB | BR |
 * ----------------
 *
 * CE - current block
 * TL, TT and TR - top row with respect to the current block
 * BL, BB and BR - bottom row with respect to the current block
 * LL and RR - left and right block respectively with respect to the current block
 */
public class CoarseTileStrategy extends TileStrategy {

    /**
     * Filled on each call and never cleared, so a second getTiles on one instance appends
     * duplicates. The factory builds a new instance per call.
     */
    private List<VisibleBlock> tiles = new ArrayList<>();

    @Override
    public List<VisibleBlock> getTiles(MinimapState state) {
        // Coordinates must be set, or this throws.
        Coordinates coordinates = state.getCoordinates();

        double longitudeSpan = TileMath.getLonStep(2);

        int tileX = TileMath.getLonCellIndex(coordinates.getLongitude(), 2);
        int tileY = TileMath.getLatCellIndex(coordinates.getLatitude(), 2);

        // The current block is always added first, before any neighbour.
        addTile(tileX, tileY);

        // Screen edges of the current block. A left edge above 0 means the block to its left
        // reaches into the view.
        float leftEdge = state.lonToX(tileX * longitudeSpan);
        float topEdge = state.latToY(tileY * longitudeSpan);

        float rightEdge = leftEdge + state.lonSpan(longitudeSpan);
        float bottomEdge = topEdge - state.latSpan(longitudeSpan);

        if(leftEdge > 0) {
            addTile(tileX - 1, tileY);
        }

        if(topEdge < state.getHeight()) {
            addTile(tileX, tileY - 1);
        }

        // A corner block is added only when both of its adjacent edges lie inside the view.
        if(leftEdge > 0 && topEdge < state.getHeight()) {
            addTile(tileX - 1, tileY - 1);
        }

        if(rightEdge < state.getWidth()) {
            addTile(tileX + 1, tileY);
        }

        if(rightEdge < state.getWidth() && topEdge < state.getHeight()) {
            addTile(tileX + 1, tileY - 1);
        }

        if(bottomEdge > 0) {
            addTile(tileX, tileY + 1);
        }

        if(bottomEdge > 0 && rightEdge < state.getWidth()) {
            addTile(tileX + 1, tileY + 1);
        }

        if(bottomEdge > 0 && leftEdge > 0) {
            addTile(tileX - 1, tileY + 1);
        }

        return tiles;
    }

    /**
     * Every block here is type 2 with layer 0.
     */
    private void addTile(int tileX, int tileY) {
        VisibleBlock block = new VisibleBlock(tileX, tileY);
        block.setType(2);
        block.addLayer(0);

        tiles.add(block);
    }
}
