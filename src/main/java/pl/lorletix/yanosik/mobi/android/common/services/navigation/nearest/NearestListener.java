/*
 * Told when the nearest checkpoint, compared by id, changes.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest;

public interface NearestListener {
    void onNearestChanged(NearestResult nearest);
}
