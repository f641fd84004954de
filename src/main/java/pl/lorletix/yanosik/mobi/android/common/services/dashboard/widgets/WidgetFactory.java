/*
 * Maps each widget type to a model class and builds new model instances by reflection. The static
 * block registers the known types when the class is first loaded, register adds further mappings,
 * and create looks up the type and calls that class's no-argument constructor.
 */
package pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets;

import java.util.EnumMap;
import java.util.Map;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public final class WidgetFactory {
    /**
     * Keyed by widget type, so each type maps to at most one class.
     */
    private static Map<WidgetType, Class<? extends WidgetModel>> widgetModels = new EnumMap<>(WidgetType.class);

    static {
        // register some available models
        register(WidgetType.ADVERTISING_WIDGET, AdvertisingWidgetModel.class);
        register(WidgetType.RECOMMENDATION_WIDGET, RecommendationWidgetModel.class);
        register(WidgetType.REGISTRATION_WIDGET, RegistrationWidgetModel.class);
        register(WidgetType.STATISTICS_WIDGET, StatisticsWidgetModel.class);
        register(WidgetType.ORLEN_VITAY, OrlenVitayWidgetModel.class);
        register(WidgetType.THANKS_WIDGET, ThanksWidgetModel.class);
        register(WidgetType.CAR_DETAILS_WIDGET, CarDetailsWidgetModel.class);
        register(WidgetType.GAMIFICATION_WIDGET, GamificationWidgetModel.class);
    }
    
    /**
     * The first class registered for a type wins; a later call with the same type is ignored and
     * not logged.
     */
    public static void register(WidgetType type, Class<? extends WidgetModel> cls) {
        if (!widgetModels.containsKey(type)) {
            Logger.logInfo("WidgetFactory - registerWidgetModel(" + type + ", " + cls + ")");
            widgetModels.put(type, cls);
        }
    }
    
    /**
     * Returns null when the type has no registered class or its class cannot be instantiated
     * reflectively; callers must check for null.
     */
    public static WidgetModel create(WidgetType type) {
        if (widgetModels.containsKey(type)) {
            try {
                return widgetModels.get(type).newInstance();
            } catch (InstantiationException e) {
                Logger.logException(e);
            } catch (IllegalAccessException e) {
                Logger.logException(e);
            }
        }
        
        return null;
    }
}
