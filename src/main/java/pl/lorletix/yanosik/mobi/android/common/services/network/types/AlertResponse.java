/*
 * Three alert responses, each tied to a fixed integer code that getCode returns; there is no
 * lookup from a code back to a constant.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.types;

public enum AlertResponse {

    /**
     * Powiedz mi
     */
    NOTIFY(0),

    /**
     * Potwierdzam
     */
    CONFIRM(1),

    /**
     * Anuluj
     */
    CANCEL(2);

    private final int code;

    AlertResponse(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
