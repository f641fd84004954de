/*
 * Base for strategies that turn the minimap state into the list of map blocks covering the view;
 * TileStrategyFactory picks one per zoom level.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.colorscheme2;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks.VisibleBlock;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.MinimapState;

public abstract class TileStrategy {

    public abstract List<VisibleBlock> getTiles(MinimapState state);

}
