/*
 * Holds sixty-one public int constants whose values cover every number from 2131361792 to
 * 2131361852 once, without gaps or repeats. Declaration order often departs from numeric order, so
 * a value cannot be worked out from its position in the list. All are compile-time constants,
 * which Java copies into each class that reads them, so changing one requires recompiling those
 * readers as well.
 */
package pl.lorletix.yanosik.mobi.android.resources;

public final class DimenRes {
    /**
     * These first three are out of numeric order: sideMargin is 2131361813, cornerRadius
     * 2131361812.
     */
    public static final int shadow_width = 2131361811;
    public static final int sideMargin = 2131361813;
    public static final int cornerRadius = 2131361812;
    public static final int menu_map_width = 2131361810;
    public static final int button_main_border_size = 2131361808;
    public static final int button_main_border_radius = 2131361809;
    /**
     * The four name groups of corner radii take consecutive blocks of four: leftCorner
     * 2131361792–795, rightCorner 796–799, topCorner 800–803, bottomCorner 804–807, each ordered
     * top-left, top-right, bottom-right, bottom-left.
     */
    public static final int bottomCorner_topLeftRadius = 2131361804;
    public static final int bottomCorner_topRightRadius = 2131361805;
    public static final int bottomCorner_bottomRightRadius = 2131361806;
    public static final int bottomCorner_bottomLeftRadius = 2131361807;
    public static final int topCorner_topLeftRadius = 2131361800;
    public static final int topCorner_topRightRadius = 2131361801;
    public static final int topCorner_bottomRightRadius = 2131361802;
    public static final int topCorner_bottomLeftRadius = 2131361803;
    public static final int leftCorner_topLeftRadius = 2131361792;
    public static final int leftCorner_topRightRadius = 2131361793;
    public static final int leftCorner_bottomRightRadius = 2131361794;
    public static final int leftCorner_bottomLeftRadius = 2131361795;
    public static final int rightCorner_topLeftRadius = 2131361796;
    public static final int rightCorner_topRightRadius = 2131361797;
    public static final int rightCorner_bottomRightRadius = 2131361798;
    public static final int rightCorner_bottomLeftRadius = 2131361799;
    public static final int button_map_corner_radius = 2131361814;
    public static final int button_map_width = 2131361815;
    public static final int button_map_height = 2131361816;
    public static final int buttons_separator_width = 2131361817;
    public static final int edit_text_noicon_height = 2131361818;
    public static final int button_zoom_map_height = 2131361819;
    public static final int button_zoom_map_margin = 2131361820;
    /**
     * The eight poi_alert constants span 2131361821 to 2131361828 but are declared in a shuffled
     * order.
     */
    public static final int poi_alert_map_top_bar_height = 2131361823;
    public static final int poi_alert_map_button_height = 2131361822;
    public static final int poi_alert_map_button_width = 2131361821;
    public static final int poi_alert_map_buttons_margin = 2131361825;
    public static final int poi_alert_map_top_bar_padding = 2131361826;
    public static final int poi_alert_background_button_height = 2131361828;
    public static final int poi_alert_map_image_height = 2131361827;
    public static final int poi_alert_map_buttons_height = 2131361824;
    /**
     * The seven sysinfo constants run from 2131361829 to 2131361835, rising by one in declaration
     * order.
     */
    public static final int sysinfo_height = 2131361829;
    public static final int sysinfo_menu_height = 2131361830;
    public static final int sysinfo_tabmenu_height = 2131361831;
    public static final int sysinfo_diode_size = 2131361832;
    public static final int sysinfo_text_size = 2131361833;
    public static final int sysinfo_left_margin = 2131361834;
    public static final int sysinfo_right_margin = 2131361835;
    public static final int poibutton_image_margin = 2131361837;
    public static final int menu_main_image_margin = 2131361841;
    public static final int menu_main_text_size = 2131361843;
    public static final int menu_main_header_text_size = 2131361842;
    public static final int menu_main_extra_data_text_size = 2131361844;
    /**
     * The four text_size constants are not adjacent in value: text_size_poi is 2131361836, while
     * text_size_small, text_size and text_size_big take 838 to 840, with poibutton_image_margin at
     * 837.
     */
    public static final int text_size = 2131361839;
    public static final int text_size_small = 2131361838;
    public static final int text_size_big = 2131361840;
    public static final int text_size_poi = 2131361836;
    public static final int button_guide_height = 2131361845;
    public static final int button_menu_width = 2131361846;
    public static final int arrow_navi_margin = 2131361847;
    public static final int button_alert_navi_inform_button_height = 2131361848;
    public static final int button_alert_navi_inform_button_margin = 2131361849;
    public static final int informbuttons_port_margin = 2131361850;
    /**
     * The last two are swapped: map_menu_button holds 2131361851 and coolspeedview_left_margin the
     * top value 2131361852.
     */
    public static final int coolspeedview_left_margin = 2131361852;
    public static final int map_menu_button = 2131361851;
}
