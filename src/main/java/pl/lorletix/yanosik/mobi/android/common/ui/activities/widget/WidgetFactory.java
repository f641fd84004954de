/*
 * Maps each WidgetType to the WidgetView subclass that renders it, and creates instances
 * reflectively through a public constructor taking a Context. The static block fills the EnumMap
 * at class load. register keeps the first class given for a type, so later calls cannot replace
 * these built-in entries. create never returns null: unknown types and failed construction both
 * yield an EmptyWidgetView.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.EnumMap;
import java.util.Map;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public final class WidgetFactory {

    private static Map<WidgetType, Class<? extends WidgetView>> widgetClasses =
            new EnumMap<WidgetType, Class<? extends WidgetView>>(WidgetType.class);

    static {
        register(WidgetType.ADVERTISING_WIDGET, AdvertisingWidgetView.class);
        register(WidgetType.RECOMMENDATION_WIDGET, RecommendationWidgetView.class);
        register(WidgetType.REGISTRATION_WIDGET, RegistrationWidgetView.class);
        register(WidgetType.STATISTICS_WIDGET, StatisticsWidgetView.class);
        register(WidgetType.ORLEN_VITAY, VitayWidgetView.class);
        register(WidgetType.THANKS_WIDGET, ThanksWidgetView.class);
        register(WidgetType.CAR_DETAILS_WIDGET, CarDetailsWidgetView.class);
        register(WidgetType.GAMIFICATION_WIDGET, GamificationWidgetView.class);
    }

    public static void register(WidgetType widgetType, Class<? extends WidgetView> viewClass) {
        // Duplicate registrations are ignored silently. A null type gets false from containsKey
        // and then makes EnumMap.put throw NullPointerException.
        if (widgetClasses.containsKey(widgetType)) return;
        Logger.logInfo("WidgetViewFactory - registerWidgetView(" + widgetType + ", " + viewClass + ")");
        widgetClasses.put(widgetType, viewClass);

    }

    // Falls back to an empty view when the type is unknown or cannot be instantiated.
    public static WidgetView create(WidgetType widgetType, Context context) {
        // EnumMap.containsKey returns false for null, so a null type also gets an EmptyWidgetView.
        if (widgetClasses.containsKey(widgetType)) {
            try {
                // getConstructor finds only public constructors, so a registered class without a
                // public (Context) constructor ends in NoSuchMethodException and the fallback. An
                // exception thrown inside the constructor arrives wrapped in
                // InvocationTargetException.
                Constructor<? extends WidgetView> constructor = widgetClasses.get(widgetType).getConstructor(Context.class);
                return constructor.newInstance(context);
            } catch (InstantiationException ie) {
                Logger.logException(ie);
            } catch (IllegalAccessException iae) {
                Logger.logException(iae);
            } catch (IllegalArgumentException iae) {
                Logger.logException(iae);
            } catch (InvocationTargetException ite) {
                Logger.logException(ite);
            } catch (NoSuchMethodException nsme) {
                Logger.logException(nsme);
            }
        }
        return new EmptyWidgetView(context);
    }

}
