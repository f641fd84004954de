/*
 * Holds four public static final int constants with consecutive values 2131558400 to 2131558403,
 * in name order.
 */
package pl.lorletix.yanosik.mobi.android.resources;

public final class Strings {
    public static final int autostop_people_count_template = 2131558400;
    public static final int recommend_recommends = 2131558401;
    public static final int thanks_label = 2131558402;
    public static final int vitay_points = 2131558403;
}
