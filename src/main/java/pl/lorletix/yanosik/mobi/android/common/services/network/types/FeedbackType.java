/*
 * Feedback kinds keyed by integer codes 0 to 3, with fromCode mapping a code back to a constant by
 * linear search.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.types;

public enum FeedbackType {

    UNKNOWN(0),
    OFFER(1),
    POSITIVE(2),
    NEGATIVE(3);

    private int code;

    private FeedbackType(int code) {
        this.code = code;
    }

    public int getCode() {

        return code;
    }

    public static FeedbackType fromCode(int code) {
        for (FeedbackType type : FeedbackType.values()) {
            if (type.code == code) {
                return type;
            }
        }
        // Unmatched codes such as 7 also yield UNKNOWN.
        return UNKNOWN;
    }


}
