package pl.lorletix.yanosik.mobi.android.common.services.network.types;

import java.util.ArrayList;

public enum WidgetType {

    RECOMMENDATION_WIDGET(1),

    /**
     * reklamy
     */
    ADVERTISING_WIDGET(2),


    /**
     * Rejestracja
     */
    REGISTRATION_WIDGET(3),

    /**
     * statystyki
     */
    STATISTICS_WIDGET(4),

    ORLEN_VITAY(5),

    /**
     * Widget z informacjami o samochodzie
     */

    CAR_DETAILS_WIDGET(6),

    /**
     * Widget z podziekowaniem
     */
    THANKS_WIDGET(7),
    
    GAMIFICATION_WIDGET(8),

    UNKNOWN(69);

    private final int code;

    private WidgetType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unmatched codes, such as 0 or 9, return UNKNOWN.
     */
    public static WidgetType fromCode(int code) {
        for (WidgetType type : WidgetType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }

        return UNKNOWN;
    }


    /**
     * No widget type is filtered out for now
     * @param  type - Type of widget
     * @return true if widget of given type can be supported
     */
    public static boolean isSupported(WidgetType type ) {
        // The list is created empty and never filled, so this returns true for every type,
        // including UNKNOWN and null.
        final ArrayList<WidgetType> unsupported =  new ArrayList<>();
       return !unsupported.contains(type);
    }
}
