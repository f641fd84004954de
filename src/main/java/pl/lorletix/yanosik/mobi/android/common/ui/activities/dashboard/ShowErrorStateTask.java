/*
 * UI-thread task posted when the statistics exchange fails. It hides the progress bar and content
 * and shows the error panel, where retry can send the request again.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.view.View;

final class ShowErrorStateTask implements Runnable {
    final OrlenVitayNetworkListener listener;

    ShowErrorStateTask(OrlenVitayNetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.progressBar.setVisibility(View.GONE);
        listener.activity.errorContainer.setVisibility(View.VISIBLE);
        listener.activity.scrollView.setVisibility(View.GONE);
    }
}
