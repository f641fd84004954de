/*
 * Runnable that opens the suggestion drop-down of the activity's searchEdit when run, doing the
 * same as GeocodeParrotDropDownRunnable.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

class GeocodeParrotDropDownRunnable2 implements Runnable {
    final GeocodeParrotActivity activity;

    GeocodeParrotDropDownRunnable2(GeocodeParrotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.searchEdit.showDropDown();
    }
}
