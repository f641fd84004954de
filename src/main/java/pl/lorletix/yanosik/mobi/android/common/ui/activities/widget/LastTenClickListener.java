/*
 * Click handler that redraws the statistics widget's chart for the last-ten range, using the model
 * it was created with.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.StatisticsWidgetModel;
import pl.lorletix.yanosik.mobi.android.common.services.statistics2.StatisticsType;

class LastTenClickListener implements View.OnClickListener {

    final StatisticsWidgetView widget;
    private final StatisticsWidgetModel data;

    LastTenClickListener(StatisticsWidgetView widget, StatisticsWidgetModel data) {
        this.widget = widget;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The statistics list is read from the stored model each time the user clicks.
        widget.loadChart(StatisticsType.LAST_10, data.getStatisticsList());
    }

}
