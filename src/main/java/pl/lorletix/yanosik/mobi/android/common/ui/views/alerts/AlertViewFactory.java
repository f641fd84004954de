/*
 * Creates the concrete AbstractAlertView for an alert, choosing the subclass from either a PoiType
 * or an AlertType. The ActivityKind and Context are passed unchanged to the chosen view's
 * constructor.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.content.Context;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;

public final class AlertViewFactory {

    public static AbstractAlertView create(ActivityKind activityType, PoiType poiType, Context context) {
        AbstractAlertView view;
        // UNDERCOVER and AUTOSTOPPOI get dedicated views, and every other PoiType falls back to
        // PoiAlertView3. A null poiType makes this enum switch throw NullPointerException.
        switch (poiType) {
            case UNDERCOVER:
                view = new UndercoverAlertView(context, activityType);
                break;
            case AUTOSTOPPOI:
                view = new AutostopAlertView(context, activityType);
                break;
            default:
                view = new PoiAlertView3(context, activityType);
        }
        return view;
    }

    public static AbstractAlertView create(AlertType alertType, ActivityKind activityType, Context context) {
        AbstractAlertView view = null;
        // Each of the five AlertType constants maps to one view class. CAR_PARKING gets
        // PoiAlertView4 and TEXT_MESSAGE gets ThanksAlertView. A null alertType throws
        // NullPointerException here.
        switch (alertType) {
            case POI:
                view = new PoiAlertView3(context, activityType);
                break;
            case AUTOSTOP:
                view = new AutostopAlertView(context, activityType);
                break;
            case UNDERCOVER:
                view = new UndercoverAlertView(context, activityType);
                break;
            case TEXT_MESSAGE:
                view = new ThanksAlertView(context, activityType);
                break;
            case CAR_PARKING:
                view = new PoiAlertView4(context, activityType);
        }

        return view;
    }


}
