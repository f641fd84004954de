/*
 * Holds seven public int constants whose values rise by one in declaration order, from 2131492864
 * to 2131492870. Being compile-time constants, they are copied into any class that reads them, so
 * changing a value means recompiling those readers too.
 */
package pl.lorletix.yanosik.mobi.android.resources;

public final class ArrayRes {
    public static final int preferences_app_default_screens = 2131492864;
    public static final int preferences_app_icon_color_schemes = 2131492865;
    public static final int preferences_app_background_mode_item = 2131492866;
    public static final int preferences_map_color_schemes = 2131492867;
    public static final int preferences_navi_time_description = 2131492868;
    public static final int preferences_sound_channel_description = 2131492869;
    public static final int geocode_navi_route_types = 2131492870;
}
