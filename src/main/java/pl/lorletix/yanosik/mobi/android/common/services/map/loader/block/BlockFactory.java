/*
 * Picks the generator for one id of a request. DYNAMIC_POI requests get a PoiBlock bound to that
 * id as its cell key, and every other type gets a PlainBlock, which ignores the id.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.block;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;

public class BlockFactory {

    public static Block create(MapRequest request, Integer id) {
        if (request.getType() == BlockType.DYNAMIC_POI) {
            return new PoiBlock(request, id);
        } else {
            return new PlainBlock(request);
        }
    }
}
