/*
 * Dialog button handler that closes the dialog it is attached to, whatever button index it
 * receives, and does nothing else.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.DialogInterface;

/**
 * DialogInterface.OnClickListener that dismisses the dialog.
 */
class DismissClickListener implements DialogInterface.OnClickListener {

  final OrlenVitayActivity activity;

  DismissClickListener(OrlenVitayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
