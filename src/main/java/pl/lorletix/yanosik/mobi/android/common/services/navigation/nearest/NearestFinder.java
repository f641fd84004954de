/*
 * Base for strategies that map a location to a checkpoint index; setRoute keeps the caller's list
 * itself, so later changes to that list are visible here.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public abstract class NearestFinder {
    protected List<Checkpoint> route;


    public void setRoute(List<Checkpoint> points) {
        this.route = points;
    }


    protected abstract int findIndex(Coordinates location);


    public abstract void reset();
}
