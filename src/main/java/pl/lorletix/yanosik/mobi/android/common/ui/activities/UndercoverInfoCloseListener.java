/*
 * Close-button listener for UndercoverInfoActivity. It stops the activity's pending timer before
 * finishing the activity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;

class UndercoverInfoCloseListener implements View.OnClickListener {

    final UndercoverInfoActivity activity;
    
    UndercoverInfoCloseListener(UndercoverInfoActivity a) {
        this.activity = a;
    }
    
    @Override
    public void onClick(View v) {
        // cancel autoclosing
        if (activity.timer != null) {
            activity.timer.cancel();
            // Setting the field to null marks that no timer is pending, so a later click does not
            // cancel it again.
            activity.timer = null;
        }
        activity.finish();
    }

}
