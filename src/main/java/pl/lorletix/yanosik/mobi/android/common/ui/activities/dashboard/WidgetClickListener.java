/*
 * Holds the adapter and one widget model for a card widget's WidgetListener. It stores only these
 * two references.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.WidgetModel;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.widget.WidgetListener;

class WidgetClickListener implements WidgetListener {

    final DashboardWidgetAdapter adapter;

    private final WidgetModel item;

    WidgetClickListener(DashboardWidgetAdapter adapter, WidgetModel item) {
        this.adapter = adapter;
        this.item = item;
    }
}
