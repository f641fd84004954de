/*
 * Keeps the list of POI types to show on the map, plus a default size.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

public class NetworkFilter {
    private List<PoiType> networkTypes = new ArrayList<>();
    private float defaultSize = 1f;

    /**
     * Appends every PoiType except UNKNOWN and ADVERTISEMENT, so calling it twice adds each of
     * those types twice.
     */
    public void addDefaultTypes() {
        for (PoiType poiType : PoiType.values()) {
            if (poiType != PoiType.UNKNOWN && poiType != PoiType.ADVERTISEMENT) {
                this.networkTypes.add(poiType);
            }
        }
    }

    /**
     * List.remove(Object) drops only the first match, so a type added twice stays listed once.
     */
    public void removeType(PoiType poiType) {
        this.networkTypes.remove(poiType);
    }

    public List<PoiType> getNetworkTypes() {
        return this.networkTypes;
    }

    public void setDefaultSize(float defaultSize) {
        this.defaultSize = defaultSize;
    }

    public float getDefaultSize() {
        return defaultSize;
    }
}
