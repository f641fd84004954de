/*
 * Dialog button handler that starts the unregister request on the activity it was built with.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.DialogInterface;

/**
 * DialogInterface.OnClickListener that sends the unregister request.
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {

  final OrlenVitayActivity activity;

  ConfirmClickListener(OrlenVitayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The dialog and button index are ignored, and the dialog is not dismissed here.
    activity.sendUnregisterRequest2();
  }
}
