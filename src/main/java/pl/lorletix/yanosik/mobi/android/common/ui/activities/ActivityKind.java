/*
 * Five activity kinds, each carrying a fixed integer code from 1 to 5 in declaration order.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

public enum ActivityKind {
    MAIN(1),
    MAP(2),
    BACKGROUND(3),
    SUMMARY_MAP(4),
    DASHBOARD(5);

    ActivityKind(int val) { value = val; }
    private int value;
}
