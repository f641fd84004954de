/*
 * Phases of an alert's lifecycle, each tagged with a numeric code.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

public enum InformState {
    START_INFORM(1), END_INFORM(2), INFORMING(3), NO_POI(4);

    private int code;

    private InformState(int code) {
        this.code = code;
    }

}
