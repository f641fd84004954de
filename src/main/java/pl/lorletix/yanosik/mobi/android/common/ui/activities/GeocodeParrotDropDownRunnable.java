/*
 * Runnable that opens the suggestion drop-down of the activity's searchEdit when run.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

class GeocodeParrotDropDownRunnable implements Runnable {
    final GeocodeParrotActivity activity;

    GeocodeParrotDropDownRunnable(GeocodeParrotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.searchEdit.showDropDown();
    }
}
