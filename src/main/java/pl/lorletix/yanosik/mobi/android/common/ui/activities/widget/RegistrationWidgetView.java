/*
 * Card widget for registration: the constructor inflates its layout once, and buildContent checks
 * the model type, sets the title and returns that same root view.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class RegistrationWidgetView extends CardWidgetView {

    private LinearLayout rootView;

    public RegistrationWidgetView(Context context) {
        super(context);
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(Layouts.view_widget_registration, null);
    }

    @Override
    protected View buildContent() {
        // A model of any other widget type is rejected with IllegalArgumentException before the
        // title is set.
        if (getModel().getWidgetType() != WidgetType.REGISTRATION_WIDGET) {
            throw new IllegalArgumentException();
        }

        setTitle(StringResources.registration_title);

        return rootView;
    }
}
