/*
 * Touchable element for a regular point of interest, keeping its id and category code so the
 * description can be looked up later from PoiDescriptionProvider.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.touch;

import pl.lorletix.yanosik.mobi.android.common.data.PoiDescriptionProvider;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class PoiElement extends MapElement {

    private int id;

    private int categoryCode;

    public PoiElement(pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PoiElement poiElement) {
        this.type = BlockType.POI;
        this.coordinates = new Coordinates(poiElement.getLocation());
        this.id = poiElement.getId();
        // The category code is copied here, so the loader object is not needed once construction
        // ends.
        this.categoryCode = poiElement.getPoiCategory().getCode();
    }

    @Override // pl.lorletix.yanosik.mobi.android.common.services.map.view.touch.MapElement
    public String getDescription() {
        // Both id and category code go into the lookup, which runs again on each call; the result
        // is logged before returning.
        String strPoiDescription = PoiDescriptionProvider.getInstance().getPoiDescription(this.id, this.categoryCode);
        Logger.logInfo(strPoiDescription);
        return strPoiDescription;
    }
}
