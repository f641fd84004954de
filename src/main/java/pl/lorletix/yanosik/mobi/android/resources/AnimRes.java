/*
 * Holds fourteen public int constants, all with different values. Because each is a compile-time
 * constant, Java copies its value into every class that reads it, so a changed value only takes
 * effect once those readers are recompiled.
 */
package pl.lorletix.yanosik.mobi.android.resources;

public final class AnimRes {

    public static final int slide_down = 2130968582;
    public static final int slide_in_left = 2130968583;
    public static final int slide_in_right = 2130968584;
    public static final int slide_out_left = 2130968585;
    public static final int slide_out_right = 2130968586;
    public static final int slide_up = 2130968587;
    public static final int translate_hide = 2130968589;
    public static final int translate_show = 2130968590;
    /**
     * Declaration order is not numeric order: these last six hold the lowest and highest values.
     */
    public static final int right_translate = 2130968581;
    public static final int left_translate = 2130968580;
    public static final int alpha_hide = 2130968576;
    public static final int alpha_show = 2130968577;
    public static final int bottom_translate = 2130968578;
    public static final int top_translate = 2130968588;
}
