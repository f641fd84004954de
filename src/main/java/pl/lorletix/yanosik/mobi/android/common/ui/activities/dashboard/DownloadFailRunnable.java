/*
 * Runs on the UI thread after a failed dashboard request. It shows a short download-failure toast
 * and hides the loading spinner, so the widget area becomes visible again.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.widget.Toast;

import pl.lorletix.yanosik.mobi.android.resources.StringResources;

class DownloadFailRunnable implements Runnable {

    final WidgetResponseListener listener;

    DownloadFailRunnable(WidgetResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Toast.makeText(listener.control.activity, StringResources.dashboard_download_fail,
                Toast.LENGTH_SHORT).show();
        listener.control.setLoading(false);
    }

}
