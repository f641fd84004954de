/*
 * Decides which road classes are visible and keeps a width table and three color tables, each
 * keyed by int. A class is visible when showAll has been called or when the class has been added
 * to the list.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;

public class RoadFilter {
    private List<RoadType> roadClasses = new ArrayList<>();
    private boolean allRoadsVisible;
    private SparseArray<Float> widths = new SparseArray<>();
    private SparseIntArray colorsByKey = new SparseIntArray();
    private SparseIntArray secondaryColors = new SparseIntArray();
    private SparseIntArray tertiaryColors = new SparseIntArray();

    public void addRoadClass(RoadType roadClass) {
        this.roadClasses.add(roadClass);
    }

    public void showAll() {
        this.allRoadsVisible = true;
    }

    public boolean isRoadClassVisible(RoadType roadClass) {
        // Nothing shown here clears allRoadsVisible, so once showAll has been called the list no
        // longer matters.
        return this.allRoadsVisible || this.roadClasses.contains(roadClass);
    }

    /**
     * SparseArray.append falls back to a normal put when the key is not above the current largest
     * key, so setting the same key again replaces its value.
     */
    public void setWidth(int key, float width) {
        this.widths.append(key, width);
    }

    public float getWidth(int key) {
        final Float width = this.widths.get(key);
        // A key that was never set yields 0f.
        return width == null ? 0f : width.floatValue();
    }

    public void setColor(int key, int color) {
        this.colorsByKey.append(key, color);
    }

    /**
     * SparseIntArray.get returns 0 for a missing key, so an unset color reads as 0. The same holds
     * for the secondary and tertiary getters.
     */
    public int getColor(int key) {
        return this.colorsByKey.get(key);
    }

    public void setSecondaryColor(int key, int color) {
        this.secondaryColors.append(key, color);
    }

    public int getSecondaryColor(int key) {
        return this.secondaryColors.get(key);
    }

    public void setTertiaryColor(int key, int color) {
        this.tertiaryColors.append(key, color);
    }

    public int getTertiaryColor(int key) {
        return this.tertiaryColors.get(key);
    }

}
