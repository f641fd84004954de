/*
 * Result statuses keyed by codes 0 to 3 and decoded from an integer by fromCode; there is no
 * getCode accessor.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.types;

public enum ResultStatus {

    SUCCESS(0),
    FAILURE(1),
    FAILURE_EMPTY_INPUT(2),
    USER_NOT_FOUND(3);

    private int code;

    ResultStatus(int code) {
        this.code = code;
    }

    public static ResultStatus fromCode(int code) {
        for (ResultStatus type : ResultStatus.values()) {
            if (type.code == code) {
                return type;
            }
        }
        // Unmatched codes fall back to FAILURE.
        return FAILURE;
    }
}
