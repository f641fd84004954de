/*
 * Handles clicks on a statistics widget's range control by asking the view to load the LAST_30
 * chart. The chart uses the statistics list of the model object captured at construction.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.StatisticsWidgetModel;
import pl.lorletix.yanosik.mobi.android.common.services.statistics2.StatisticsType;

class RangeClickListener implements View.OnClickListener {

    final StatisticsWidgetView presenter;
    private final StatisticsWidgetModel entry;

    RangeClickListener(StatisticsWidgetView presenter, StatisticsWidgetModel entry) {
        this.presenter = presenter;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        presenter.loadChart(StatisticsType.LAST_30, entry.getStatisticsList());
    }

}
