/*
 * Holds a named group of route points with a label and a count. getPoints returns the stored list
 * itself, so callers such as ItemSwapListener change the group in place.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

public class RouteGroup {

    private String name;
    private String label;
    /**
     * Stored as set; it is not kept in step with the size of points.
     */
    private int count;
    private List<GeocodeDescription> points = new ArrayList<GeocodeDescription>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GeocodeDescription> getPoints() {
        return points;
    }

    /**
     * Stores the given reference, so later edits by the caller show up in the group.
     */
    public void setPoints(List<GeocodeDescription> points) {
        this.points = points;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
