/*
 * Holds forty-five public int constants. Together their values cover every number from 2130771989
 * to 2130772033 once, with no gaps or repeats. Each is a compile-time constant, so Java copies the
 * value into any class that reads it, and those classes must be recompiled when a value changes.
 * Because declaration order differs from numeric order, code must look constants up by name and
 * never infer one value from a neighbour's.
 */
package pl.lorletix.yanosik.mobi.android.resources;

public final class AttrRes {
    /**
     * Declared first but numbered between textAllCaps and buttonStyle; from mode down to
     * textAllCaps the values rise by one in declaration order.
     */
    public static final int switchStyle = 2130772029;
    public static final int mode = 2130771989;
    public static final int viewAbove = 2130771990;
    public static final int viewBehind = 2130771991;
    public static final int behindOffset = 2130771992;
    public static final int behindWidth = 2130771993;
    public static final int behindScrollScale = 2130771994;
    public static final int touchModeAbove = 2130771995;
    public static final int touchModeBehind = 2130771996;
    public static final int shadowDrawable = 2130771997;
    public static final int shadowWidth = 2130771998;
    public static final int fadeEnabled = 2130771999;
    public static final int fadeDegree = 2130772000;
    public static final int selectorEnabled = 2130772001;
    public static final int selectorDrawable = 2130772002;
    public static final int testType = 2130772003;
    public static final int testErrorString = 2130772004;
    public static final int emptyErrorString = 2130772005;
    public static final int customRegexp = 2130772006;
    public static final int emptyAllowed = 2130772007;
    public static final int classType = 2130772008;
    public static final int text = 2130772009;
    public static final int position = 2130772010;
    public static final int src = 2130772011;
    public static final int light = 2130772012;
    public static final int type = 2130772013;
    public static final int drawablePosition = 2130772014;
    public static final int drawableParentAlign = 2130772015;
    public static final int textMarginLeft = 2130772016;
    public static final int textMarginRight = 2130772017;
    public static final int drawableMarginLeft = 2130772018;
    public static final int drawableMarginRight = 2130772019;
    public static final int thumb = 2130772020;
    public static final int track = 2130772021;
    public static final int textOn = 2130772022;
    public static final int textOff = 2130772023;
    public static final int switchTextAppearance = 2130772024;
    public static final int thumbTextPadding = 2130772025;
    public static final int switchPadding = 2130772026;
    public static final int switchMinWidth = 2130772027;
    public static final int textAllCaps = 2130772028;
    /**
     * The last four resume the sequence right after switchStyle, ending at the highest value in
     * the class.
     */
    public static final int buttonStyle = 2130772030;
    public static final int laneViewStyle = 2130772031;
    public static final int backgroundColor = 2130772032;
    public static final int roundBorder = 2130772033;
}
