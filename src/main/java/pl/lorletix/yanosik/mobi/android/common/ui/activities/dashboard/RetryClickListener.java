/*
 * Click handler for the error panel's retry button. It resends the statistics request, which first
 * switches the screen back to the loading state.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final OrlenVitayActivity activity;

    RetryClickListener(OrlenVitayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendRequest2();
    }
}
