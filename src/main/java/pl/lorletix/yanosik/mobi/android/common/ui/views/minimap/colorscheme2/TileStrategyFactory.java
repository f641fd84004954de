/*
 * Chooses a tile strategy from the state's zoom level and returns that strategy's blocks for the
 * state. ZOOM_1 and ZOOM_2 use SingleTileStrategy, ZOOM_3 to ZOOM_7 use CoarseTileStrategy, ZOOM_8
 * and ZOOM_9 use MidTileStrategy, and ZOOM_10 to ZOOM_14 use FineTileStrategy. A missing zoom is
 * treated as ZOOM_1.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.colorscheme2;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomLevel2;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks.VisibleBlock;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.MinimapState;

public class TileStrategyFactory {

    public List<VisibleBlock> getTiles(MinimapState zoom) {
        // A new strategy is built on each call, so the tile lists, which the strategies never
        // clear, start empty every time.
        TileStrategy strategy = createStrategy(zoom.getZoom());

        return strategy.getTiles(zoom);
    }

    private TileStrategy createStrategy(ZoomLevel2 zoomLevel) {
        TileStrategy strategy;

        // A switch on a null enum throws NullPointerException, so a missing zoom is first replaced
        // with ZOOM_1.
        if(zoomLevel == null) {
            zoomLevel = ZoomLevel2.ZOOM_1;
        }

        switch(zoomLevel) {
            case ZOOM_1:
                strategy = new SingleTileStrategy();
                break;
            case ZOOM_2:
                strategy = new SingleTileStrategy();
                break;
            case ZOOM_3:
                strategy = new CoarseTileStrategy();
                break;
            case ZOOM_4:
                strategy = new CoarseTileStrategy();
                break;
            case ZOOM_5:
                strategy = new CoarseTileStrategy();
                break;
            case ZOOM_6:
                strategy = new CoarseTileStrategy();
                break;
            case ZOOM_7:
                strategy = new CoarseTileStrategy();
                break;
            case ZOOM_8:
                strategy = new MidTileStrategy();
                break;
            case ZOOM_9:
                strategy = new MidTileStrategy();
                break;
            case ZOOM_10:
                strategy = new FineTileStrategy();
                break;
            case ZOOM_11:
                strategy = new FineTileStrategy();
                break;
            case ZOOM_12:
                strategy = new FineTileStrategy();
                break;
            case ZOOM_13:
                strategy = new FineTileStrategy();
                break;
            case ZOOM_14:
                strategy = new FineTileStrategy();
                break;
            // Catches any ZoomLevel2 constant not listed above.
            default:
                strategy = new SingleTileStrategy();
                break;
        }

        return strategy;
    }
}
