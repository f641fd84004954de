/*
 * Touchable element for an advert, keeping only the advert id and its position; the description is
 * fetched on demand from PoiDescriptionProvider.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.touch;

import pl.lorletix.yanosik.mobi.android.common.data.PoiDescriptionProvider;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PoiAdvert;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class PoiAdvertElement extends MapElement {

    private int id;

    public PoiAdvertElement(PoiAdvert poiAdvert) {
        this.type = BlockType.POI_ADVERT;
        this.coordinates = new Coordinates(poiAdvert.getPoint());
        // Only the id is kept, so the advert object itself is not referenced afterwards.
        this.id = poiAdvert.getId();
    }

    @Override // pl.lorletix.yanosik.mobi.android.common.services.map.view.touch.MapElement
    public String getDescription() {
        String strPoiAdvertDescription = PoiDescriptionProvider.getInstance().getPoiAdvertDescription(this.id);
        Logger.logInfo(strPoiAdvertDescription);
        return strPoiAdvertDescription;
    }
}
