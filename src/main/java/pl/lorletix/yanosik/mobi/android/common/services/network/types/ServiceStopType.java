/*
 * Service stop kinds keyed by integer codes, decoded by fromCode through a linear scan of
 * values().
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.types;

public enum ServiceStopType {
    /**
     * Stacja paliw
     */
    PETROL_STATION(1),

    /**
     * Restauracja
     */
    RESTAURANT(2),

    /**
     * Nie istnieje taki parametr
     */
    EMPTY(0),

    UNKNOWN(69);


    private final int code;

    private ServiceStopType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ServiceStopType fromCode(int code) {
        for (ServiceStopType type : ServiceStopType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }

        // Code 0 maps to EMPTY, not UNKNOWN; only codes other than 0, 1, 2 and 69, such as 3,
        // reach this fallback.
        return UNKNOWN;
    }
}
