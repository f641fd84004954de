/*
 * Runnable that, when run, replaces the activity's titleText with the text given at construction.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

class PoiTextUpdater implements Runnable {
    private final String text;

    final PoiNotifyActivity activity;

    PoiTextUpdater(PoiNotifyActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.titleText.setText(text);
    }
}
