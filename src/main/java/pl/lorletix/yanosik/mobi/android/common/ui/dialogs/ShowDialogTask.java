/*
 * Does no background work. It exists to reach onPostExecute, which runs on the main thread, and
 * there it builds and shows the dialog through showInThread2 with the stored icon type and delay.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.dialogs;

import android.os.AsyncTask;

class ShowDialogTask extends AsyncTask<Void, Void, Void> {
    final MessageDialog dialog;
    private final int iconType;
    private final int closeDelay;

    ShowDialogTask(MessageDialog dialog, int iconType, int closeDelay) {
        this.dialog = dialog;
        this.iconType = iconType;
        this.closeDelay = closeDelay;
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        return runInBackground(arg0);
    }

    @Override
    protected void onPostExecute(Void result) {
        afterShow(result);
    }

    protected Void runInBackground(Void... arg0) {
        return null;
    }

    protected void afterShow(Void result) {
        // AsyncTask's own onPostExecute is empty, so this call has no effect before the dialog is
        // shown.
        super.onPostExecute(result);
        dialog.showInThread2(iconType, closeDelay);
    }
}
