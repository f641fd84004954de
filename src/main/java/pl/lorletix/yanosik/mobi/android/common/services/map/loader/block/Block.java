/*
 * Abstract base for generators that turn one MapRequest into a MapTile. Subclasses implement
 * buildData, and a null result means there is nothing to deliver for that id.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.block;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.MapTile;

public abstract class Block {

    private MapRequest request;

    public Block(MapRequest request) {
        this.request = request;
    }

    public MapRequest getRequest() {
        return request;
    }

    public abstract MapTile buildData();
}
