/*
 * Click handler holding a PhoneSmsPanel. It wraps an ACTION_DIAL intent in a PendingIntent built
 * on the panel's context and sends it. Launch failures are logged and reported through the panel,
 * and in every case it then asks the panel to schedule its own removal.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Opens the phone dialer through a PendingIntent, then removes the panel.
 */
class PhoneClickListener implements View.OnClickListener {

    // ========================================================================================================
    // ATTRIBUTES
    // ========================================================================================================
    final PhoneSmsPanel panel;

    // ========================================================================================================
    // INTERFACE: ClickListener
    // ========================================================================================================

    PhoneClickListener(PhoneSmsPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        try {
            // The intent carries no number, so the dialer opens with an empty field.
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
            // NEW_TASK lets the start work from a context that is not an Activity.
            phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // With request code 0 and flags 0, a matching PendingIntent that already exists is
            // returned instead of a new one.
            PendingIntent newIntent = PendingIntent.getActivity(panel.context, 0, phoneIntent, 0);
            // send() throws PendingIntent.CanceledException for a cancelled intent; the catch
            // below takes that along with any other exception.
            newIntent.send();
        } catch (Exception e) {
            // Any failure to launch is logged and reported to the user with a toast.
            Logger.logException(e);
            panel.showUnsupported();
        }

        // The panel is removed whether or not the launch succeeded.
        panel.scheduleRemove();
    }
}
