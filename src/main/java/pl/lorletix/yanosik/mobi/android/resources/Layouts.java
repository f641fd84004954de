/*
 * Holds 189 public static final int constants, one per name, with values that rise strictly from
 * 2130903040 to 2130903265 as the names run in ASCII order. Each is a compile-time constant, so
 * the Java compiler copies the value into every class that reads it, and a changed value reaches
 * those classes only after they are recompiled. All values are distinct, which lets callers
 * compare them or use several as case labels in one switch. The range spans 226 values, and 37 of
 * them have no name here.
 */
package pl.lorletix.yanosik.mobi.android.resources;

/**
 * Declared final so it cannot be subclassed; it has only static fields and no methods, so callers
 * read each constant through the class name without creating an instance.
 */
public final class Layouts {
    /**
     * Lowest value in the class; every later constant is larger, so actionbar_web at 2130903043
     * sits exactly three steps above this one.
     */
    public static final int actionbar = 2130903040;
    public static final int actionbar_dashboard = 2130903041;
    public static final int actionbar_separator = 2130903042;
    public static final int actionbar_web = 2130903043;
    public static final int activity_about = 2130903044;
    /**
     * The value jumps from 2130903044 on the line above to 2130903048 here, so 2130903045 to
     * 2130903047 have no name in this class and a value in that gap matches none of these
     * constants.
     */
    public static final int activity_addpoi = 2130903048;
    public static final int activity_autorun_prompt = 2130903049;
    public static final int activity_autostop_archived_tracks = 2130903050;
    public static final int activity_autostop_my_tracks = 2130903051;
    public static final int activity_autostop_track_details = 2130903052;
    public static final int activity_autostop_user_info = 2130903053;
    public static final int activity_carparkdetails = 2130903054;
    public static final int activity_change_map = 2130903055;
    public static final int activity_close = 2130903056;
    public static final int activity_confirm_cancel_delete = 2130903057;
    public static final int activity_danger_notify = 2130903058;
    /**
     * dashboard sorts after danger_ names would, and here activity_danger_notify at 2130903058 and
     * activity_dashboard at 2130903059 stay one apart because "dan" comes before "das".
     */
    public static final int activity_dashboard = 2130903059;
    public static final int activity_dashboard_geocode = 2130903060;
    public static final int activity_fv_info = 2130903061;
    public static final int activity_fv_info_details = 2130903062;
    public static final int activity_fv_info_new = 2130903063;
    /**
     * Skips 2130903064, one of the single-value gaps; name order and value order still agree,
     * since activity_fv_info_new above holds 2130903063.
     */
    public static final int activity_geocode_new = 2130903065;
    public static final int activity_geocode_new_google = 2130903066;
    public static final int activity_geocode_parrot = 2130903067;
    public static final int activity_geocode_result = 2130903068;
    public static final int activity_googlemaps = 2130903070;
    public static final int activity_gps_status = 2130903071;
    public static final int activity_guides = 2130903072;
    public static final int activity_highway_info = 2130903073;
    public static final int activity_language = 2130903074;
    public static final int activity_main = 2130903076;
    public static final int activity_map = 2130903077;
    public static final int activity_message = 2130903078;
    public static final int activity_message_info = 2130903079;
    public static final int activity_messages = 2130903080;
    public static final int activity_messages_list = 2130903081;
    public static final int activity_minimap = 2130903082;
    public static final int activity_new_poi = 2130903084;
    public static final int activity_notes = 2130903088;
    /**
     * The widest gap in the class lies just above: 2130903089 to 2130903093, five values, fall
     * between activity_notes and this constant.
     */
    public static final int activity_orlen_vitay = 2130903094;
    public static final int activity_poi_alert = 2130903095;
    public static final int activity_poi_cancel = 2130903096;
    public static final int activity_poi_info = 2130903097;
    public static final int activity_poi_list = 2130903098;
    public static final int activity_poibuttons = 2130903099;
    public static final int activity_poibuttons_warning = 2130903100;
    /**
     * activity_preferences and its eight suffixed names take nine consecutive values, 2130903101
     * to 2130903109, because the bare name sorts before any name that extends it.
     */
    public static final int activity_preferences = 2130903101;
    public static final int activity_preferences_app = 2130903102;
    public static final int activity_preferences_bluetooth = 2130903103;
    public static final int activity_preferences_developer = 2130903104;
    public static final int activity_preferences_inform = 2130903105;
    public static final int activity_preferences_map = 2130903106;
    public static final int activity_preferences_navi = 2130903107;
    public static final int activity_preferences_screen = 2130903108;
    public static final int activity_preferences_sound = 2130903109;
    public static final int activity_route_pois = 2130903110;
    public static final int activity_save_tracks = 2130903112;
    public static final int activity_simulator_track = 2130903113;
    public static final int activity_splash_screen = 2130903114;
    public static final int activity_summary_map = 2130903115;
    public static final int activity_text_message = 2130903116;
    public static final int activity_thanks = 2130903117;
    public static final int activity_thanks_message = 2130903118;
    public static final int activity_track_statistics = 2130903119;
    public static final int activity_traffic_info = 2130903120;
    public static final int activity_traffic_stats = 2130903121;
    public static final int activity_undercover_info = 2130903122;
    public static final int activity_undercover_notify = 2130903123;
    public static final int activity_web_info = 2130903124;
    public static final int activity_webview = 2130903125;
    public static final int activity_yanosik_autostop_tracks = 2130903126;
    /**
     * addpoi_buttons follows all activity_ names because "ad" sorts after "ac"; its value
     * 2130903127 continues the rise with no gap after activity_yanosik_autostop_tracks at
     * 2130903126.
     */
    public static final int addpoi_buttons = 2130903127;
    public static final int danger_notify_item = 2130903130;
    public static final int dialog_export = 2130903131;
    public static final int dialog_poi_notify = 2130903132;
    public static final int dialog_trackname = 2130903133;
    /**
     * Skips 2130903134 after dialog_trackname at 2130903133.
     */
    public static final int horizontal_separator = 2130903135;
    public static final int inform_button = 2130903136;
    public static final int inform_dialog = 2130903137;
    public static final int item_autostop_details = 2130903138;
    public static final int item_detail = 2130903139;
    public static final int layout_minimap = 2130903140;
    public static final int list_appinfo = 2130903141;
    public static final int list_autostop_message_item = 2130903142;
    public static final int list_autostop_my_tracks_item = 2130903143;
    public static final int list_autostop_my_tracks_section = 2130903144;
    public static final int list_autostop_poi_item = 2130903145;
    public static final int list_autostop_sample_track = 2130903146;
    public static final int list_autostop_track = 2130903147;
    public static final int list_fvinfo = 2130903148;
    public static final int list_geocode_child_item = 2130903149;
    public static final int list_geocode_connection_error = 2130903150;
    public static final int list_geocode_group_item = 2130903151;
    public static final int list_geocode_history_item = 2130903152;
    public static final int list_geocode_item = 2130903153;
    public static final int list_geocode_no_results = 2130903154;
    public static final int list_geocode_poi = 2130903155;
    public static final int list_geocode_similar = 2130903156;
    public static final int list_geocode_street = 2130903157;
    public static final int list_guide = 2130903158;
    public static final int list_menu_alertbutton = 2130903160;
    public static final int list_menu_child = 2130903161;
    public static final int list_menu_group = 2130903162;
    public static final int list_menu_stats_group = 2130903163;
    public static final int list_message_item = 2130903164;
    public static final int list_poi_item = 2130903167;
    public static final int list_route_poi_item = 2130903170;
    public static final int list_setting = 2130903171;
    public static final int list_simple_item_2 = 2130903172;
    public static final int list_simulator_track = 2130903173;
    public static final int list_stats_child = 2130903174;
    public static final int list_widget_thanks = 2130903175;
    public static final int menu_main = 2130903176;
    /**
     * Skips 2130903177 and 2130903178 after menu_main at 2130903176.
     */
    public static final int notify_button = 2130903179;
    /**
     * The poi_alert_ names from here through poi_alert_view_navi take twenty-three consecutive
     * values, 2130903180 to 2130903202, with no gaps.
     */
    public static final int poi_alert_ads_main_view = 2130903180;
    public static final int poi_alert_ads_map_view = 2130903181;
    public static final int poi_alert_autostop_content_view = 2130903182;
    public static final int poi_alert_autostop_extra = 2130903183;
    public static final int poi_alert_autostop_map_view = 2130903184;
    public static final int poi_alert_autostop_view = 2130903185;
    public static final int poi_alert_buttons = 2130903186;
    public static final int poi_alert_content = 2130903187;
    public static final int poi_alert_content_navi = 2130903188;
    public static final int poi_alert_content_test = 2130903189;
    public static final int poi_alert_next_content = 2130903190;
    public static final int poi_alert_next_navi_content = 2130903191;
    public static final int poi_alert_textmessage_extra = 2130903192;
    public static final int poi_alert_textmessage_view = 2130903193;
    public static final int poi_alert_undercover_view = 2130903194;
    public static final int poi_alert_user_view = 2130903195;
    public static final int poi_alert_view = 2130903196;
    public static final int poi_alert_view_background_content = 2130903197;
    public static final int poi_alert_view_background_notify = 2130903198;
    public static final int poi_alert_view_background_trash = 2130903199;
    public static final int poi_alert_view_map = 2130903200;
    public static final int poi_alert_view_map_content = 2130903201;
    public static final int poi_alert_view_navi = 2130903202;
    public static final int poi_autostop_alert_buttons = 2130903203;
    public static final int poi_notify_view = 2130903204;
    public static final int poi_undercover_buttons = 2130903205;
    public static final int preferences_separator = 2130903206;
    /**
     * Two values, 2130903207 and 2130903208, are skipped before this constant.
     */
    public static final int slidingmenumain = 2130903209;
    public static final int speed_limit = 2130903210;
    public static final int speed_limit_view = 2130903211;
    public static final int text_message_view = 2130903212;
    public static final int traffic_info_item = 2130903213;
    public static final int undercover_notify_close = 2130903214;
    public static final int undercover_notify_item = 2130903215;
    public static final int view_autostop_rating = 2130903216;
    public static final int view_bubble = 2130903217;
    public static final int view_button = 2130903218;
    public static final int view_button_undercover = 2130903219;
    public static final int view_carpark_payment = 2130903220;
    /**
     * Skips 2130903221 and 2130903222; the next line then skips 2130903224 to 2130903226, so
     * view_map_context_menu lands on 2130903227.
     */
    public static final int view_end_navi_button = 2130903223;
    public static final int view_map_context_menu = 2130903227;
    public static final int view_map_grid = 2130903228;
    public static final int view_map_grid_menu = 2130903229;
    public static final int view_map_menu = 2130903230;
    public static final int view_map_speed = 2130903231;
    public static final int view_naviguide = 2130903232;
    public static final int view_navistats = 2130903233;
    public static final int view_nogpsinfo = 2130903234;
    public static final int view_nosysinfo = 2130903235;
    public static final int view_phone_number = 2130903236;
    public static final int view_poi_button = 2130903239;
    public static final int view_poi_buttons = 2130903240;
    /**
     * view_poi_buttons_landscape_layout sorts before view_poi_buttons_landscape_map_layout because
     * "l" comes before "m", and both sort before view_poi_buttons_map for the same reason at an
     * earlier letter.
     */
    public static final int view_poi_buttons_landscape_layout = 2130903241;
    public static final int view_poi_buttons_landscape_map_layout = 2130903242;
    public static final int view_poi_buttons_map = 2130903243;
    public static final int view_ratingbar = 2130903244;
    /**
     * Skips 2130903245 and 2130903246 after view_ratingbar at 2130903244.
     */
    public static final int view_speed = 2130903247;
    public static final int view_summary_navistats = 2130903248;
    public static final int view_sys_info = 2130903249;
    public static final int view_text_message = 2130903250;
    public static final int view_user_rating = 2130903251;
    /**
     * The view_widget_ group from here to view_widget_thanks takes twelve consecutive values,
     * 2130903252 to 2130903263; view_widget_car_details sorts before view_widget_card because the
     * underscore comes before "d".
     */
    public static final int view_widget_advertisement = 2130903252;
    public static final int view_widget_car_details = 2130903253;
    public static final int view_widget_card = 2130903254;
    public static final int view_widget_customize = 2130903255;
    public static final int view_widget_gamification = 2130903256;
    public static final int view_widget_orlen_vitay = 2130903257;
    public static final int view_widget_recommendation = 2130903258;
    public static final int view_widget_recommendation_rank = 2130903259;
    public static final int view_widget_recommendation_recommends = 2130903260;
    public static final int view_widget_registration = 2130903261;
    public static final int view_widget_statistics = 2130903262;
    public static final int view_widget_thanks = 2130903263;
    /**
     * viewitem comes after every view_ name because the underscore sorts before the letter i in
     * ASCII, and its value 2130903264 keeps the strict rise.
     */
    public static final int viewitem = 2130903264;
    /**
     * Highest value, 2130903265; the span from 2130903040 covers 226 values for the 189 names
     * above, which is where the 37 unnamed values come from.
     */
    public static final int zoom_buttons = 2130903265;
}
