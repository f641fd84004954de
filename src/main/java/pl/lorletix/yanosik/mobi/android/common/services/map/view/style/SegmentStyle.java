/*
 * Keeps the list of advert POI types to show, and a scale per type with a shared fallback.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.AdvertPoiType;

public class SegmentStyle {
    private List<AdvertPoiType> segmentTypes = new ArrayList<>();
    private HashMap<AdvertPoiType, Float> scales = new HashMap<>();
    private float defaultScale = 1f;

    public void addSegmentType(AdvertPoiType poiType) {
        this.segmentTypes.add(poiType);
    }

    /**
     * Appends every value, so a second call, or a type already added with addSegmentType, leaves
     * duplicates.
     */
    public void addAllSegmentTypes() {
        for (AdvertPoiType poiType : AdvertPoiType.values()) {
            this.segmentTypes.add(poiType);
        }
    }

    public List<AdvertPoiType> getSegmentTypes() {
        return this.segmentTypes;
    }

    public void setScale(AdvertPoiType cameraType, float scale) {
        this.scales.put(cameraType, Float.valueOf(scale));
    }

    public float getScale(AdvertPoiType cameraType) {
        // A type with no explicit scale reads defaultScale at the time of the call, so
        // setDefaultScale still affects it after other types have been given their own scale.
        return this.scales.containsKey(cameraType) ? this.scales.get(cameraType) : this.defaultScale;
    }

    public void setDefaultScale(float defaultScale) {
        this.defaultScale = defaultScale;
    }
}
