/*
 * Parts of the application whose usage time is tracked, each with a numeric id carried in
 * broadcasts. fromId maps any unlisted id, including 0 from a missing extra, to UNKNOWN.
 */
package pl.lorletix.yanosik.mobi.android.common.services.activitystats;

/**
 *         Określa typ częsći aplikacji.
 */
public enum ActivityType {
    MAIN_ACTIVITY(1),
    VECTOR_MAP_ACTIVITY(2),
    CLASSIC_MAP_ACTIVITY(3),
    BACKGROUND(4),
    MAIN_NAVI_ACTIVITY(5),
    VECTOR_MAP_NAVI_ACTIVITY(6),
    UNKNOWN(69);

    private int id;

    private ActivityType(int i) {
        this.id = i;
    }

    public int getId() {
        return id;
    }

    public static ActivityType fromId(int typeId) {
        for (ActivityType type : values()) {
            if (type.id == typeId) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
