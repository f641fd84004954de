/*
 * Same sub-cell walk as the finest strategy, but with one type-3 block per position. getTiles adds
 * the centre block with the centre key and measures how many sub-cells fit toward each edge of the
 * view. fillGrid turns each grid position into a neighbour block offset and a key inside that
 * block, and addOrUpdateTile adds that key as a layer.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.colorscheme2;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.TileMath;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks.VisibleBlock;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.MinimapState;

public class MidTileStrategy extends TileStrategy {

    /**
     * Not cleared between calls; the factory uses a fresh instance for each call.
     */
    private List<VisibleBlock> tiles = new ArrayList<>();

    private int zoomLevel;
    private int tileX;
    private int tileY;

    @Override
    public List<VisibleBlock> getTiles(MinimapState zoom) {
        // A state without a centre throws NullPointerException here.
        Coordinates coordinates = zoom.getCoordinates();

        double lonStepDegrees = TileMath.getLonStep(3);

        tileX = TileMath.getLonCellIndex(coordinates.getLongitude(), 3);
        tileY = TileMath.getLatCellIndex(coordinates.getLatitude(), 3);

        zoomLevel = TileMath.getCellKey(coordinates);

        VisibleBlock tile = new VisibleBlock(tileX, tileY);
        tile.setType(3);
        tile.addLayer(zoomLevel);

        tiles.add(tile);

        float width = zoom.lonSpan(lonStepDegrees / 10);
        float height = zoom.latSpan(lonStepDegrees / 10);

        float x = zoom.lonToX(TileMath.getLonFromCell(tileX, zoomLevel, 3));
        float y = zoom.latToY(TileMath.getLatFromCell(tileY, zoomLevel, 3));

        int left = (int) Math.ceil(x / width);
        int right = (int) Math.ceil((zoom.getWidth() - (x + width)) / width);

        int top = (int) Math.ceil((y - height) / height);
        int bottom = (int) Math.ceil((zoom.getHeight() - y) / height);

        int xTiles = left + 1 + right;
        int yTiles = top + 1 + bottom;

        // Reduces to left when left ≥ 0, so grid column 0 sits left sub-cells from the centre and
        // grid row 0 sits top rows from it.
        int rightOfCenter = (xTiles - (right - left)) / 2;
        int bottomOfCenter = (yTiles - (bottom - top)) / 2;

        fillGrid(xTiles, yTiles, rightOfCenter, bottomOfCenter);

        return tiles;
    }

    protected void fillGrid(int xTiles, int yTiles, int rightOfCenter, int bottomOfCenter) {
        for(int r = 0; r < yTiles; r++) {
            for(int c = 0; c < xTiles; c++) {
                int yc = zoomLevel + bottomOfCenter * 10 - r * 10;
                int yz = yc - rightOfCenter + c;

                // Column of the sub-cell relative to the centre block; a value outside 0..9 spills
                // into a neighbour block.
                int xc = zoomLevel % 10 - rightOfCenter + c;

                // Truncating division would send -1..-9 to 0. Shifting by 9 turns them into block
                // offset -1, e.g. -1 becomes -10/10 = -1.
                if(xc < 0) {
                    xc -= 9;
                }

                int xx = xc / 10;

                // Subtracting xx * 10 wraps the column back into 0..9: key 37, rightOfCenter 3 and
                // column 6 give yz 40, xx 1 and key 30 in block tileX + 1.
                int xz = yz - (xx) * 10;

                // Floor division puts rows below zero in block tileY - 1 and rows of 100 or more
                // in tileY + 1 or beyond.
                int yx = (yc < 0) ? (yc - 99) / 100 : yc / 100;
                int yy = yx * 100;

                int zv = xz - yy;

                addOrUpdateTile(tileX + xx, tileY + yx, zv);
            }
        }
    }

    protected void addOrUpdateTile(int x, int y, int z) {
        // Only one block exists per position here, so the first match ends the search.
        for(VisibleBlock tile : tiles) {
            if(tile.getBlockX() == x && tile.getBlockY() == y) {
                if(z != zoomLevel) {
                    tile.addLayer(z);
                }

                return;
            }
        }

        // A key equal to the centre key creates no new block, even at a neighbour position.
        if(z == zoomLevel) {
            return;
        }

        VisibleBlock tile = new VisibleBlock(x, y);
        tile.setType(3);
        tile.addLayer(z);

        tiles.add(tile);
    }
}
