/*
 * UI-thread task posted when the unregister exchange fails. It shows a short toast with fixed text
 * and leaves the screen unchanged.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.widget.Toast;

final class ShowErrorToastTask implements Runnable {
    final OrlenVitayNetworkListener listener;

    ShowErrorToastTask(OrlenVitayNetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Toast.makeText(listener.activity, "Błąd!", Toast.LENGTH_SHORT).show();
    }
}
