/*
 * Runnable that loads a stored URL into MessageActivity's web view when it runs, and does nothing
 * if the view is null at that moment.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

class UrlLoader implements Runnable {
    final MessageActivity activity;
    private final String url;

    UrlLoader(MessageActivity activity, String url) {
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
