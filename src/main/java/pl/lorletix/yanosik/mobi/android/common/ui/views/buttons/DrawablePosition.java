/*
 * Maps the integer values of the Button position attribute to constants. fromValue scans all
 * constants and throws IllegalArgumentException for any value outside 0 to 3.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.buttons;

public enum DrawablePosition {
    TOP(0),
    LEFT(1),
    BOTTOM(2),
    RIGHT(3);

    private int value;

    public int getValue() {
        return value;
    }

    public static DrawablePosition fromValue(int value) {
        for (DrawablePosition position : values()) {
            if (position.value == value) {
                return position;
            }
        }
        throw new IllegalArgumentException("Invalid DrawablePosition value = " + value);
    }

    DrawablePosition(int value) {
        this.value = value;
    }
}
