/*
 * Deferred page load that opens its URL in the track screen's web view when run, and does nothing
 * if that field is null by then.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

class LoadUrlRunnable implements Runnable {

    final SaveTracksActivity activity;
    private final String url;

    LoadUrlRunnable(SaveTracksActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        if (activity.webView != null) {
            activity.webView.loadUrl(url);
        }
    }
}
