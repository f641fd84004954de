/*
 * Base class for dashboard widget views. It holds the context given at construction and a model
 * set later through setModel, which subclasses read with getModel when building their view in
 * createView.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.content.Context;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.WidgetModel;

public abstract class WidgetView {

    private WidgetModel model;
    private Context context;

    public WidgetView(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    public void setModel(WidgetModel model) {
        this.model = model;
    }

    public WidgetModel getModel() {
        return model;
    }

    public abstract View createView();

}
