/*
 * Place kinds keyed by integer codes, with fromCode scanning values() in declaration order for the
 * first match.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.types;

public enum PlaceKind {

    /**
     * Miasto
     */
    CITY(1),

    /**
     * Rodzaj miejscowosci
     */
    TOWN(2),

    /**
     * Wieś
     */
    VILLAGE(3),

    /**
     * Typ dla POI
     */

    POI(4),

    /**
     * Typ uzytkownik

     */
    USER_PLACE(666),

    UNKNOWN(69);

    private final int code;

    PlaceKind(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PlaceKind fromCode(int code) {
        for (PlaceKind type : PlaceKind.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }

        // Unmatched codes, such as 5, give UNKNOWN; code 666 matches USER_PLACE and code 69
        // matches UNKNOWN itself.
        return UNKNOWN;
    }
}
