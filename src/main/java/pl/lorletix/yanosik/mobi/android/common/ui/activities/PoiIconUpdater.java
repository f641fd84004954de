/*
 * Runnable that, when run, sets the activity's iconView image to the drawable resource id given at
 * construction.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

class PoiIconUpdater implements Runnable {
    private final int iconRes;

    final PoiNotifyActivity activity;

    PoiIconUpdater(PoiNotifyActivity activity, int iconRes) {
        this.activity = activity;
        this.iconRes = iconRes;
    }

    @Override
    public void run() {
        activity.iconView.setImageResource(iconRes);
    }
}
