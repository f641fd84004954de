/*
 * Returns a constant pair of blocks, at cells (1,3) and (0,3), each of type 1 with the single
 * layer 0, whatever the coordinates or map; every call builds a new list. Both setters do nothing
 * and the center block number is always 0.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public class FixedBlocksProvider implements BlocksProvider {

    @Override
    public List<VisibleBlock> getBlocks() {
        List<VisibleBlock> blocks = new ArrayList<>();

        VisibleBlock block1 = new VisibleBlock(1, 3);
        block1.setType(1);
        block1.addLayer(0);
        blocks.add(block1);

        VisibleBlock block2 = new VisibleBlock(0, 3);
        block2.setType(1);
        block2.addLayer(0);
        blocks.add(block2);

        return blocks;
    }

    @Override
    public void setCoordinates(Coordinates coordinates) {
    }

    @Override
    public void setMap(ZoomManager map) {
    }

    @Override
    public int getCenterBlockNumber() {
        return 0;
    }
}
