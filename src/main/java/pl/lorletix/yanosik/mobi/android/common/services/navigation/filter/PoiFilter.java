/*
 * Holds navigation state pushed in through setters and gates a subclass's matches on it. filter
 * calls matches only when enabled and active are both true and location, checkpoints and nearest
 * are all non-null; otherwise it returns the caller's fallback. reset puts the filter back into
 * that fallback state.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.filter;

import android.location.Location;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest.NearestResult;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;

public abstract class PoiFilter {
    // Zewnetrzny stan
    protected Location location;
    protected List<Checkpoint> checkpoints;
    protected NearestResult nearest;
    // Ustawiane na podstawie nawigacji
    protected boolean active;
    protected boolean enabled;

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setCheckpoints(List<Checkpoint> checkpoints) {
        this.checkpoints = checkpoints;
    }

    public void setNearest(NearestResult nearest) {
        this.nearest = nearest;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * For example, while not navigating, filter(poi, true) returns true for every POI without
     * calling matches.
     */
    public boolean filter(Poi poi, boolean fallback) {
        if (enabled && active && checkpoints != null && nearest != null && location != null) {
            return matches(poi);
        }

        return fallback;
    }

    /**
     * Clears everything, so filter returns the fallback until all five values are set again.
     */
    public void reset() {
        enabled = false;
        active = false;
        nearest = null;
        checkpoints = null;
        location = null;
    }

    protected abstract boolean matches(Poi poi);
}
