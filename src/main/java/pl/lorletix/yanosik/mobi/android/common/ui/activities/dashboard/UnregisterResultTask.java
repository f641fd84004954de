/*
 * UI-thread task that applies the answer to a card removal request.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.widget.Toast;

import pl.lorletix.yanosik.mobi.android.common.services.network.request.OrlenVitayUnRegisterCardResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

final class UnregisterResultTask implements Runnable {
    final OrlenVitayNetworkListener listener;
    private final OrlenVitayUnRegisterCardResponseMessage result;

    UnregisterResultTask(OrlenVitayNetworkListener listener, OrlenVitayUnRegisterCardResponseMessage result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        // On success, the stored user flag is cleared and the card screen finishes. Otherwise, the
        // reason text from the reply is shown in a short toast and the screen stays open.
        if (result.getStatus()) {
            // successful unregister
            PreferenceStore.putBoolean(PreferenceKey.USER_ORLEN, false);
            listener.activity.finish();
        } else {
            //did not unregister
            Toast.makeText(listener.activity, result.getReason(), Toast.LENGTH_SHORT).show();
        }
    }
}
