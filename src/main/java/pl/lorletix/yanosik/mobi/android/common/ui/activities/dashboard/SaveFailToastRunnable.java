package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.widget.Toast;

/**
 * Tells the user that saving the widget settings failed. Posted to the main thread, as the status
 * arrives on the network thread.
 */
class SaveFailToastRunnable implements Runnable {

    final WidgetResponseListener listener;

    SaveFailToastRunnable(WidgetResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Toast.makeText(listener.control.activity, "Zapisanie ustawień nie powiodło się!", Toast.LENGTH_SHORT).show();
    }
}
