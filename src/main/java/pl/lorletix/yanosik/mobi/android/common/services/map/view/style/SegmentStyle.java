package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.model.feature.SegmentType;

public class SegmentStyle {
    private List<SegmentType> segmentTypes = new ArrayList<>();
    private HashMap<SegmentType, Float> scales = new HashMap<>();
    private float defaultScale = 1f;

    public void addSegmentType(SegmentType poiType) {
        this.segmentTypes.add(poiType);
    }

    /**
     * Appends every type without checking for ones already added, so mixing with addSegmentType
     * can list a type twice.
     */
    public void addAllSegmentTypes() {
        for (SegmentType poiType : SegmentType.values()) {
            this.segmentTypes.add(poiType);
        }
    }

    public List<SegmentType> getSegmentTypes() {
        return this.segmentTypes;
    }

    public void setScale(SegmentType cameraType, float scale) {
        this.scales.put(cameraType, Float.valueOf(scale));
    }

    /**
     * Explicit scales win; only unset types follow the default, even if it changes later.
     */
    public float getScale(SegmentType cameraType) {
        return this.scales.containsKey(cameraType) ? this.scales.get(cameraType) : this.defaultScale;
    }

    public void setDefaultScale(float defaultScale) {
        this.defaultScale = defaultScale;
    }
}
