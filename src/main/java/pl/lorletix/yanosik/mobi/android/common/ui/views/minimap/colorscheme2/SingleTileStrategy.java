/*
 * Ignores the minimap state and returns the blocks of a new FixedBlocksProvider; the factory uses
 * it for ZOOM_1, ZOOM_2, a null zoom and any level it does not list.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.colorscheme2;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks.FixedBlocksProvider;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks.VisibleBlock;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.MinimapState;

public class SingleTileStrategy extends TileStrategy {

    @Override
    public List<VisibleBlock> getTiles(MinimapState state) {
        return new FixedBlocksProvider().getBlocks();
    }
}
