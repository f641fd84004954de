/*
 * Runnable that opens the suggestion drop-down of the activity's addressInput when run.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

class GeocodeNewDropDownRunnable implements Runnable {
    final GeocodeNewActivity activity;

    GeocodeNewDropDownRunnable(GeocodeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.addressInput.showDropDown();
    }
}
