/*
 * Counts down a delay in whole seconds on a background thread, then closes the owning
 * MessageDialog. Progress updates only log the seconds that remain.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.dialogs;

import android.os.AsyncTask;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class CloseCountdownTask extends AsyncTask<Integer, Integer, Void> {
    final MessageDialog dialog;

    @Override
    protected Void doInBackground(Integer... arg) {
        return countdown(arg);
    }

    @Override
    protected void onProgressUpdate(Integer... obj) {
        logProgress(obj);
    }

    public CloseCountdownTask(MessageDialog dialog) {
        this.dialog = dialog;
    }

    protected Void countdown(Integer... arg) {
        try {
            Logger.logInfo("MessageDialog -> CloseThread");
            // czekaj i w miedzyczasie odmierzaj czas do zastania okna dialogowego
            int n = arg[0];
            // For example, an argument of 3 publishes 3, 2 and 1 one second apart and closes after
            // about three seconds. Zero or less closes at once.
            while (n > 0) {
                publishProgress(n);
                // cancel(true) from MessageDialog interrupts this sleep, and the catch then skips
                // dialog.close().
                Thread.sleep(1000);
                n--;
            }

            // koniec
            dialog.close();
        } catch (Exception ex) {
            // anulowanie zadania przerywa odliczanie
        }
        return null;
    }

    protected void logProgress(Integer... obj) {
        Logger.logInfo("MessageDialog -> onProgressUpdate: " + obj[0]);
    }
}
