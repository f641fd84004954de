/*
 * Handles clicks by calling openWebsite on the statistics widget view, whichever view was clicked.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final StatisticsWidgetView presenter;

    RefreshClickListener(StatisticsWidgetView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.openWebsite();
    }

}
