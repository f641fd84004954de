/*
 * Supplies dashboard widget views from a list of WidgetModel entries. Each row is built fresh
 * through WidgetFactory from the model's widget type. For card widgets, the adapter sets footer
 * visibility from the compact flag and attaches a WidgetClickListener for that model.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.WidgetModel;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.widget.CardWidgetView;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.widget.WidgetFactory;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.widget.WidgetView;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class DashboardWidgetAdapter extends ArrayAdapter<WidgetModel> {

    private boolean compact = false;
    private DashboardControl control = null;

    public DashboardWidgetAdapter(Context context, List<WidgetModel> widgets) {
        super(context, 0, widgets);
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public void setControl(DashboardControl control) {
        this.control = control;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Logger.logInfo("DashboardWidgetAdapter - getView: " + position);
        final WidgetModel item = getItem(position);
        final WidgetView view = WidgetFactory.create(item.getWidgetType(), getContext());
        if (view instanceof CardWidgetView) {
            CardWidgetView card = (CardWidgetView) view;
            // The footer is shown when compact is true and hidden otherwise.
            card.setFooterVisible(compact);
            card.setListener(new WidgetClickListener(this, item));
        }
        view.setModel(item);
        return view.createView();
    }

}
