/*
 * Names three screen intensity modes, each tied to an int code for storage; fromValue maps a code
 * back to its mode.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

/**
 * Enumeration that holds possible screen intensity modes.
 */
public enum ScreenDimMode {
    NORMAL(0), PART_DIM(1), FULL_DIM(2);

    private int value;

    ScreenDimMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans all constants, e.g. 2 gives FULL_DIM, while an unknown code such as 7 falls back to
     * NORMAL.
     */
    public static ScreenDimMode fromValue(int value) {
        ScreenDimMode[] values = ScreenDimMode.values();
        for (ScreenDimMode currentValue : values) {
            if (currentValue.value == value) {
                return currentValue;
            }
        }

        // default value
        return ScreenDimMode.NORMAL;
    }
}
