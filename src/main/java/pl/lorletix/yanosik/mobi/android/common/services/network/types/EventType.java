package pl.lorletix.yanosik.mobi.android.common.services.network.types;

/**
 * Codes start at 100. There is only the outgoing direction, getCode, and no lookup from a code
 * back to a constant.
 */
public enum EventType {

    /**
     * obsluga poi zdarzen
     */
    POI_NOTIFY_EVENT(100),

    /**
     * Zmiana jezyka
     */
    LANGUAGE_CHANGE_EVENT(101),

    /**
     * Sprawdzanie godzin pracy uzytkownika
     */
    CHECK_WORK_TIME_EVENT(102),

    /**
     * Wybrana czynnosc uzytkownika
     */
    USER_ACTION_EVENT(103),

    FEATURE_EVENT_CLICK(104),

    UNKNOWN(666);

    private final int code;

    EventType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
