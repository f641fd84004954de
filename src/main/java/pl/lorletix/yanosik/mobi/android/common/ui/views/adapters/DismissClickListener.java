/*
 * Dialog button handler that closes the dialog whose button was pressed, whichever button it was.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.content.DialogInterface;

class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    final MyTracksAdapter adapter;

    DismissClickListener(MyTracksAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
