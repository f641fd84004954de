/*
 * Contract for a source of visible blocks: implementations that depend on position need
 * setCoordinates and setMap called before getBlocks or getCenterBlockNumber.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public interface BlocksProvider {
    void setCoordinates(Coordinates coordinates);

    void setMap(ZoomManager map);

    List<VisibleBlock> getBlocks();

    int getCenterBlockNumber();
}
