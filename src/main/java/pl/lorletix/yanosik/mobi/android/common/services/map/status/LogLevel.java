package pl.lorletix.yanosik.mobi.android.common.services.map.status;

/**
 * Log level used for displaying the current status of the application to the user
 */
public enum LogLevel {

    /**
     * Debug level status message
     */
    DEBUG(0),
    /**
     * Information status message visible to the user
     */
    INFO(1),
    /**
     * Warning message visible to the user
     */
    WARNING(2);

    /**
     * Numeric code of the level
     */
    private final int code;

    /**
     * Codes rise with severity: DEBUG 0, INFO 1, WARNING 2.
     */
    private LogLevel(int code) {
        this.code = code;
    }
}
