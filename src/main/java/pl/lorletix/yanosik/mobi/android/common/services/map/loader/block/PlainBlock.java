/*
 * Generator for every request type other than DYNAMIC_POI. Its buildData always returns null, so
 * BlockLoader delivers nothing for these ids.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.block;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.MapTile;

class PlainBlock extends Block {

    PlainBlock(MapRequest request) {
        super(request);
    }

    @Override
    public MapTile buildData() {
        return null;
    }
}
