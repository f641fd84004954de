/*
 * Wraps a separately inflated customize layout that holds one button. Unlike the card widgets, it
 * does not extend WidgetView and has no model. Callers place getView in their layout and attach a
 * handler through setClickListener.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class CustomizeWidgetView {

    private Context context;
    private LinearLayout rootLayout;
    private Button customizeButton;

    public CustomizeWidgetView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootLayout = (LinearLayout) inflater.inflate(Layouts.view_widget_customize, null);
        customizeButton = (Button) rootLayout.findViewById(ViewIds.widget_button_customize);
    }

    public View getView() {
        return rootLayout;
    }

    /**
     * If the layout lacks the customize button, the lookup yields null and this call does nothing
     * instead of throwing.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        if (customizeButton != null) {
            customizeButton.setOnClickListener(clickListener);
        }
    }
}
