/*
 * Fallback that WidgetFactory.create returns; its createView yields null, so callers must handle a
 * missing view.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.content.Context;
import android.view.View;

class EmptyWidgetView extends WidgetView {
    public EmptyWidgetView(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return null;
    }
}
