/*
 * Options whose clicks are counted, each with a numeric id sent in broadcasts and reported to the
 * server. fromId searches the values in order and returns UNKNOWN for unlisted ids.
 */
package pl.lorletix.yanosik.mobi.android.common.services.activitystats;

/**
 *         Określa wartości ilości kliknięć w poszczególne opcje/okna aplikacji narawigacyjnej.
 */
public enum ClickActivityType {
    YANOSIK_24(1),
    GUIDE(2),
    STARTER(3),
    ADD_RESTAURANT(4),
    FIRST_AID_KIT(5),
    UNKNOWN(69);

    private int id;

    private ClickActivityType(int i) {
        this.id = i;
    }

    public int getId() {
        return id;
    }

    public static ClickActivityType fromId(int typeId) {
        for (ClickActivityType type : values()) {
            if (type.id == typeId) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
