/*
 * Defines a flat table of named int identifiers for pieces of user-facing text, grouped loosely by
 * name prefix such as preferences_, autostop_ or guide_. The class declares no methods; it only
 * carries values for other code to read. There are two kinds of field. Those given a literal where
 * they are declared are compile-time constants, which the Java compiler copies into every class
 * that reads them. The blank finals get their values in the static block at the end and are read
 * from this class at run time. That block only stores literals, so the order of its assignments
 * has no effect on the results.
 */
package pl.lorletix.yanosik.mobi.android.resources;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would hold nothing, since every field is static and is reached
 * through the class name.
 */
public final class StringResources {
	/**
	 * A blank final, so it is not a constant variable. Its value, 2131099755, is stored by the
	 * static block, and each read goes to this class at run time. A name like this cannot appear
	 * as a switch case label, and reading it makes the class initialize first.
	 */
	public static final int yes;
	public static final int no;
	public static final int ok;
	public static final int confirm;
	public static final int cancel;
	public static final int close;
	/**
	 * Initialized with a literal, so send is a constant variable. The compiler writes 2131099761
	 * directly into each class that uses it, which means a new value here only reaches classes
	 * recompiled against this one. The name is also usable as a switch case label.
	 */
	public static final int send = 2131099761;
	/**
	 * on and off continue from send in steps of one, giving 2131099762 and 2131099763. Numbers
	 * climb by one per declaration in runs like this, but the file does not keep that order
	 * everywhere, so position never tells a caller the value.
	 */
	public static final int on = 2131099762;
	public static final int off = 2131099763;
	public static final int inner_poibuttons_open_app = 2131099764;
	public static final int inner_poibuttons_warning = 2131099765;
	/**
	 * The six message_ blank finals get 2131099766 through 2131099771 in the static block. Those
	 * are exactly the numbers between inner_poibuttons_warning (2131099765) and message_read
	 * (2131099772), so the inline and static-block fields interleave in one numeric run.
	 */
	public static final int message_thanks;
	public static final int message;
	public static final int message_new;
	public static final int message_no_messages;
	public static final int message_no_thanks;
	public static final int message_number;
	public static final int message_read = 2131099772;
	public static final int message_close = 2131099773;
	public static final int change_map_button = 2131099774;
	public static final int change_map_description = 2131099775;
	public static final int change_map_place = 2131099776;
	public static final int change_map_title = 2131099777;
	/**
	 * change_map_sent receives 2131099778 in the static block, the one number between
	 * change_map_title (2131099777) and change_map_error (2131099779). Turning it into an inline
	 * literal would keep the number but make it a compile-time constant that callers copy.
	 */
	public static final int change_map_sent;
	public static final int change_map_error = 2131099779;
	public static final int change_map_place_error = 2131099780;
	public static final int new_poi_name = 2131099781;
	public static final int new_poi_description = 2131099782;
	public static final int new_poi_email = 2131099783;
	public static final int new_poi_rating = 2131099784;
	public static final int new_poi_add = 2131099785;
	public static final int new_poi_invalid_email = 2131099786;
	/**
	 * new_poi_invalid_name through new_poi_completed take 2131099787 to 2131099791 in the static
	 * block. They follow new_poi_invalid_email at 2131099786, which is set inline.
	 */
	public static final int new_poi_invalid_name;
	public static final int new_poi_no_gps;
	public static final int new_poi_sending;
	public static final int new_poi_sending_error;
	public static final int new_poi_completed;
	/**
	 * The ten section names from preferences to preferences_language take 2131099792 through
	 * 2131099801 in the static block. Numbering then continues inline with preferences_memory at
	 * 2131099802.
	 */
	public static final int preferences;
	public static final int preferences_app;
	public static final int preferences_screen;
	public static final int preferences_map;
	public static final int preferences_navi;
	public static final int preferences_inform;
	public static final int preferences_sound;
	public static final int preferences_bluetooth;
	public static final int preferences_developer;
	public static final int preferences_language;
	public static final int preferences_memory = 2131099802;
	public static final int preferences_app_map_rotation = 2131099803;
	public static final int preferences_app_map_rotation_auto = 2131099804;
	public static final int preferences_app_map_rotation_portrait = 2131099805;
	public static final int preferences_app_map_rotation_landscape = 2131099806;
	public static final int preferences_app_close_without = 2131099807;
	public static final int preferences_app_close_without_description = 2131099808;
	public static final int preferences_app_save_battery = 2131099809;
	public static final int preferences_app_save_battery_description = 2131099810;
	public static final int preferences_app_autorun_at_startup = 2131099811;
	public static final int preferences_app_autorun_at_startup_description = 2131099812;
	public static final int preferences_app_drive_detect_at = 2131099813;
	public static final int preferences_app_drive_detect_description = 2131099814;
	public static final int preferences_app_gps_reset = 2131099815;
	public static final int preferences_app_gps_reset_description = 2131099816;
	public static final int preferences_app_icon_color_scheme = 2131099817;
	public static final int preferences_app_background_mode = 2131099818;
	public static final int preferences_app_background_notify_view = 2131099819;
	public static final int preferences_app_background_notify_view_description = 2131099820;
	public static final int preferences_app_default_screen = 2131099821;
	public static final int preferences_app_default_screen_description = 2131099822;
	public static final int preferences_screen_mode = 2131099823;
	public static final int preferences_screen_mode_normal = 2131099824;
	public static final int preferences_screen_mode_normal_description = 2131099825;
	public static final int preferences_screen_mode_part_dim = 2131099826;
	public static final int preferences_screen_mode_part_dim_description = 2131099827;
	public static final int preferences_screen_mode_full_dim = 2131099828;
	public static final int preferences_screen_mode_full_dim_description = 2131099829;
	public static final int preferences_screen_mode_dim_more_poi = 2131099830;
	public static final int preferences_screen_mode_dim_more_navi = 2131099831;
	public static final int preferences_map_color_scheme_restart_required = 2131099832;
	public static final int preferences_map_color_scheme = 2131099833;
	public static final int preferences_map_auto_mode = 2131099834;
	public static final int preferences_map_auto_mode_description = 2131099835;
	public static final int preferences_map_auto_zoom = 2131099836;
	public static final int preferences_map_auto_zoom_description = 2131099837;
	public static final int preferences_map_auto_center = 2131099838;
	public static final int preferences_map_auto_center_description = 2131099839;
	public static final int preferences_map_full_screen = 2131099840;
	public static final int preferences_map_full_screen_description = 2131099841;
	public static final int preferences_map_traffic_color = 2131099842;
	public static final int preferences_map_traffic_color_description = 2131099843;
	public static final int preferences_memory_delete = 2131099844;
	public static final int preferences_memory_delete_description = 2131099845;
	public static final int preferences_memory_button_delete = 2131099846;
	/**
	 * The five notification_memory_ fields take 2131099847 through 2131099851 from the static
	 * block. They sit between preferences_memory_button_delete (2131099846) and
	 * confirm_memory_delete_cancel_title (2131099852), which are both set inline.
	 */
	public static final int notification_memory_title;
	public static final int notification_memory_progress_text;
	public static final int notification_memory_deleting_text;
	public static final int notification_memory_deleting_finish;
	public static final int notification_memory_deleting_cancel;
	public static final int confirm_memory_delete_cancel_title = 2131099852;
	public static final int progressdialog_map_title = 2131099853;
	public static final int progressdialog_map_message = 2131099854;
	public static final int preferences_navi_road_type = 2131099855;
	public static final int preferences_navi_road_type_quickest = 2131099856;
	public static final int preferences_navi_road_type_recommended = 2131099857;
	public static final int preferences_navi_ferry = 2131099858;
	public static final int preferences_navi_ferry_description = 2131099859;
	public static final int preferences_navi_toll_road = 2131099860;
	public static final int preferences_navi_toll_road_description = 2131099861;
	public static final int preferences_navi_traffic_visibility = 2131099862;
	public static final int preferences_navi_traffic_visibility_description = 2131099863;
	public static final int preferences_poi_on_road = 2131099864;
	public static final int preferences_poi_on_road_description = 2131099865;
	public static final int preferences_navi_time_mode = 2131099866;
	public static final int preferences_navi_select_navi_time = 2131099867;
	public static final int preferences_sound_select_audio_channel = 2131099868;
	public static final int preferences_sound_audio_channel = 2131099869;
	public static final int preferences_sound_poi_beep = 2131099870;
	public static final int preferences_sound_poi_beep_description = 2131099871;
	public static final int preferences_sound_poi_double_beep = 2131099872;
	public static final int preferences_sound_poi_double_beep_description = 2131099873;
	public static final int preferences_navi_voice_message = 2131099874;
	public static final int preferences_navi_voice_message_description = 2131099875;
	public static final int preferences_sound_connection_error = 2131099876;
	public static final int preferences_sound_connection_error_description = 2131099877;
	public static final int preferences_sound_no_gps = 2131099878;
	public static final int preferences_sound_no_gps_description = 2131099879;
	public static final int preferences_inform_danger = 2131099880;
	public static final int preferences_inform_accident = 2131099881;
	public static final int preferences_inform_roadworks = 2131099882;
	public static final int preferences_inform_stoppedvehicle = 2131099883;
	public static final int preferences_inform_danger_description = 2131099884;
	public static final int preferences_inform_accident_description = 2131099885;
	public static final int preferences_inform_roadworks_description = 2131099886;
	public static final int preferences_inform_stoppedvehicle_description = 2131099887;
	public static final int preferences_sound_speakerphone = 2131099888;
	public static final int preferences_sound_speakerphone_description = 2131099889;
	public static final int preferences_developer_gunshot = 2131099890;
	public static final int preferences_developer_gunshot_description = 2131099891;
	public static final int preferences_developer_sound_off = 2131099892;
	public static final int preferences_developer_sound_off_description = 2131099893;
	public static final int preferences_developer_message_type = 2131099894;
	public static final int preferences_developer_message_type_description = 2131099895;
	public static final int preferences_developer_simulator = 2131099896;
	public static final int preferences_developer_simulator_description = 2131099897;
	public static final int preferences_factory_settings = 2131099898;
	/**
	 * The factory-settings trio gets 2131099899, 2131099900 and 2131099901 in the static block,
	 * right after preferences_factory_settings at 2131099898.
	 */
	public static final int preferences_factory_settings_confirm;
	public static final int preferences_factory_settings_reset;
	public static final int preferences_factory_settings_title;
	public static final int user_info = 2131099902;
	public static final int user_info_nick = 2131099903;
	public static final int user_info_email = 2131099904;
	public static final int user_info_text_credibility = 2131099905;
	public static final int user_info_portal_account = 2131099906;
	public static final int user_info_registration_account = 2131099907;
	public static final int user_info_text_login = 2131099908;
	public static final int user_info_text_password = 2131099909;
	public static final int user_info_change_nick = 2131099910;
	public static final int user_info_statistics = 2131099911;
	public static final int user_info_statistics_today = 2131099912;
	public static final int user_info_statistics_last = 2131099913;
	public static final int user_info_statistics_last10 = 2131099914;
	public static final int user_info_statistics_last30 = 2131099915;
	public static final int user_info_statistics_total = 2131099916;
	public static final int user_info_statistics_zero = 2131099917;
	public static final int user_info_statistics_chart_title = 2131099918;
	public static final int yanosik_about = 2131099919;
	/**
	 * yanosik_site and yanosik_email_android (2131099920 and 2131099921) come from the static
	 * block. yanosik_email_blackberry at 2131099922 is a literal, so each platform variant of the
	 * same text has its own kind of field.
	 */
	public static final int yanosik_site;
	public static final int yanosik_email_android;
	public static final int yanosik_email_blackberry = 2131099922;
	public static final int yanosik_copyright = 2131099923;
	public static final int yanosik_change_log;
	public static final int yanosik_licence;
	public static final int version;
	public static final int email_subject_android;
	public static final int email_subject_blackberry = 2131099928;
	public static final int map_data_ump = 2131099929;
	public static final int stats_empty_list = 2131099930;
	/**
	 * The rx/tx pairs are numbered in declaration order from 2131099931 to 2131099936. In each
	 * pair the tx value is the rx value plus one, for example stats_prev_rx 2131099933 and
	 * stats_prev_tx 2131099934. That relation holds only because of these literals.
	 */
	public static final int stats_current_rx;
	public static final int stats_current_tx;
	public static final int stats_prev_rx;
	public static final int stats_prev_tx;
	public static final int stats_total_rx;
	public static final int stats_total_tx;
	public static final int close_question = 2131099937;
	public static final int close_nothing = 2131099938;
	public static final int close_close_app = 2131099939;
	public static final int close_background = 2131099940;
	public static final int close_auto_close = 2131099941;
	/**
	 * The alert_ fields run 2131099942 through 2131099947 in the static block. They fill the gap
	 * between close_auto_close (2131099941) and undercover_warning (2131099948).
	 */
	public static final int alert_close;
	public static final int alert_cancel;
	public static final int alert_confirm;
	public static final int alert_minutes_ago;
	public static final int alert_hour_ago;
	public static final int alert_less_that_minute;
	public static final int undercover_warning = 2131099948;
	public static final int undercover_unknown = 2131099949;
	public static final int section_text;
	public static final int confirm_button = 2131099951;
	public static final int confirm_notify = 2131099952;
	public static final int thx_for_notification = 2131099953;
	public static final int notify_cancel = 2131099954;
	public static final int notify_background = 2131099955;
	/**
	 * The five fields from voice_recognition_poi_type to route_pois_title take 2131099956 through
	 * 2131099960. The two route_user_ fields that follow get 2131099961 and 2131099962, all from
	 * the static block.
	 */
	public static final int voice_recognition_poi_type;
	public static final int voice_recognition_no_service;
	public static final int voice_recognition_unknown_poi;
	public static final int poi_in_neighborhood;
	public static final int route_pois_title;

	public static final int route_user_start;
	public static final int route_user_stop;
	/**
	 * no_sys_connection is declared among numbers near 2131099962, but the static block gives it
	 * 2131100276, far beyond its neighbours. Where a field is declared says nothing about its
	 * value.
	 */
	public static final int no_sys_connection;
	/**
	 * end_working (2131099966) is declared before settings (2131099965), and gps_disabled
	 * (2131099963) before gps_settings (2131099964). Here declaration order and numeric order run
	 * opposite to each other.
	 */
	public static final int end_working = 2131099966;
	public static final int settings = 2131099965;
	public static final int gps_disabled = 2131099963;
	public static final int gps_settings = 2131099964;
	/**
	 * no_gps_signal receives 2131100275 in the static block, one less than no_sys_connection, even
	 * though the two are declared apart.
	 */
	public static final int no_gps_signal;
	// autostart
	public static final int autostart_text = 2131099967;
	public static final int autostart_chkboxtext = 2131099968;
	public static final int autostart_next_button = 2131099969;
	// driveDetect
	public static final int driveDetect_text = 2131099970;
	public static final int driveDetect_chkboxtext = 2131099971;
	// account
	public static final int start_users = 2131099972;
	public static final int start_login_account = 2131099973;
	public static final int start_create_account = 2131099974;
	public static final int start_use_without_register = 2131099975;
	public static final int account_insert_nick = 2131099976;
	public static final int account_submit = 2131099977;
	public static final int account_error = 2131099978;
	/**
	 * account_insert_warning gets 2131099979, the only value between account_error (2131099978)
	 * and account_login (2131099980).
	 */
	public static final int account_insert_warning;
	public static final int account_login = 2131099980;
	public static final int account_nick = 2131099981;
	public static final int account_password = 2131099982;
	public static final int account_email = 2131099983;
	public static final int account_email_or_nick = 2131099984;
	public static final int account_re_password = 2131099985;
	public static final int account_log = 2131099986;
	public static final int account_register = 2131099987;
	public static final int account_password_reminder = 2131099988;
	public static final int account_nick_exist = 2131099989;
	public static final int no_login_or_password = 2131099990;
	public static final int passwords_did_not_match = 2131099991;
	public static final int invalid_form = 2131099992;
	public static final int account_fb_login_failed = 2131099993;
	public static final int account_register_success = 2131099994;
	/**
	 * account_rules_page shares the account_ prefix but the static block gives it 2131099697. That
	 * number lies with the map_ button values, not with the other account_ numbers, which start at
	 * 2131099972.
	 */
	public static final int account_rules_page;
	/**
	 * The seven menu_map_ fields take 2131099995 through 2131100001 in declaration order. They
	 * continue directly into map_navigate, which is 2131100002 and set inline.
	 */
	public static final int menu_map_mode_night;
	public static final int menu_map_mode_day;
	public static final int menu_map_compass;
	public static final int menu_map_drive;
	public static final int menu_map_2d;
	public static final int menu_map_3d;
	public static final int menu_map_traffic;
	public static final int map_navigate = 2131100002;
	public static final int map_add_to_favourite = 2131100003;
	public static final int map_changes = 2131100004;
	public static final int notify = 2131100005;
	public static final int navigate = 2131100006;
	public static final int navigation = 2131100007;
	public static final int map_stop_navi = 2131100008;
	// navi status messages
	public static final int navi_target_reached;
	public static final int navi_recalculate;
	public static final int navi_out_of_route;
	public static final int navi_end_navi;
	public static final int navi_route_calculating;
	/**
	 * file_anal is declared first but gets 2131100015. sd_is_not_avaible, declared after it, gets
	 * the lower 2131100014.
	 */
	public static final int file_anal;
	public static final int sd_is_not_avaible;
	public static final int download_in_progress;
	public static final int download_error;
	public static final int crc_error;
	/**
	 * The seven simple_name_ fields take 2131100019 through 2131100025 in declaration order.
	 * map_update follows at 2131100026.
	 */
	public static final int simple_name_segments;
	public static final int simple_name_names;
	public static final int simple_name_traffic;
	public static final int simple_name_poi;
	public static final int simple_name_poi_advert;
	public static final int simple_name_default;
	public static final int simple_name_polygons;
	public static final int map_update;
	/**
	 * The six favourite_ fields run 2131100027 to 2131100032. They are followed inline by
	 * poi_info_navigate_to at 2131100033.
	 */
	public static final int favourite_title;
	public static final int favourite_input_name;
	public static final int favourite_cancel;
	public static final int favourite_add;
	public static final int favourite_warning_name;
	public static final int favourite_added;
	public static final int poi_info_navigate_to = 2131100033;
	public static final int traffic_info_map_colors = 2131100034;
	public static final int traffic_info_navi_colors = 2131100035;
	public static final int traffic_info_speed = 2131100036;
	/**
	 * In the geocode_ group, literal and static-block fields alternate. For example,
	 * geocode_enter_route_destination gets 2131100037 in the block while
	 * geocode_dashboard_route_destination is 2131100038 inline, so the group mixes constant and
	 * non-constant fields.
	 */
	public static final int geocode_enter_route_destination;
	public static final int geocode_dashboard_route_destination = 2131100038;
	public static final int geocode_connection_error;
	public static final int geocode_similar = 2131100040;
	public static final int geocode_no_results;
	public static final int geocode_retry = 2131100042;
	public static final int geocode_route_error;
	public static final int geocode_favourite_list;
	public static final int geocode_history_list;
	public static final int geocode_navigate;
	public static final int geocode_delete = 2131100047;
	public static final int geocode_delete_items = 2131100048;
	public static final int geocode_edit_items = 2131100049;
	public static final int geocode_stop_navi = 2131100050;
	public static final int geocode_toll_road = 2131100051;
	public static final int geocode_ferry = 2131100052;
	public static final int geocode_add_to_favourite = 2131100053;
	public static final int geocode_favourite_name = 2131100054;
	public static final int geocode_road_type = 2131100055;
	public static final int geocode_tracks_export_import;
	public static final int geocode_tracks_import;
	public static final int geocode_tracks_export = 2131100058;
	public static final int geocode_tracks_export_dialog;
	public static final int geocode_tracks_import_dialog;
	public static final int geocode_tracks_import_error_file;
	public static final int geocode_tracks_import_error_xml;
	public static final int addpoi_title = 2131100063;
	public static final int addpoi_restaurant = 2131100064;
	public static final int addpoi_gas_station = 2131100065;
	public static final int addpoi_repairs = 2131100066;
	public static final int addpoi_map_changes = 2131100067;
	public static final int addpoi_speed_camera = 2131100068;
	public static final int track_summary;
	public static final int track_time = 2131100070;
	public static final int track_distance = 2131100071;
	public static final int track_avg_speed = 2131100072;
	/**
	 * The sixteen turn words from guide_turn to guide_pull_left are numbered 2131100073 through
	 * 2131100088 in declaration order.
	 */
	public static final int guide_turn;
	public static final int guide_entry;
	public static final int guide_exit;
	public static final int guide_traffic_light;
	public static final int guide_roundabout;
	public static final int guide_roundabout_exit;
	public static final int guide_straight;
	public static final int guide_slightly_right;
	public static final int guide_right;
	public static final int guide_sharply_right;
	public static final int guide_turn_back;
	public static final int guide_slightly_left;
	public static final int guide_left;
	public static final int guide_sharply_left;
	public static final int guide_pull_right;
	public static final int guide_pull_left;
	/**
	 * The eight ordinal fields are consecutive, from guide_first 2131100089 to guide_eight
	 * 2131100096. guide_first + 2 therefore equals guide_third (2131100091), but because these are
	 * static-block fields, such a sum is worked out at run time rather than by the compiler.
	 */
	public static final int guide_first;
	public static final int guide_second;
	public static final int guide_third;
	public static final int guide_fourth;
	public static final int guide_fifth;
	public static final int guide_sixth;
	public static final int guide_seventh;
	public static final int guide_eight;
	/**
	 * guide_by and guide_on get 2131100097 and 2131100098. The eight street/road forms after them
	 * run 2131100099 through 2131100106, ending just below parkings_price_table.
	 */
	public static final int guide_by;
	public static final int guide_on;
	public static final int guide_on_street;
	public static final int guide_by_street;
	public static final int guide_in_street;
	public static final int guide_of_street;
	public static final int guide_on_road;
	public static final int guide_by_road;
	public static final int guide_in_road;
	public static final int guide_of_road;
	// PARKINGS
	public static final int parkings_price_table = 2131100107;
	/**
	 * parkings_parse_error is declared between parkings_price_table (2131100107) and parkings_pay
	 * (2131100108), but it receives 2131100110 in the static block. That places it after
	 * parkings_traditional_payment (2131100109).
	 */
	public static final int parkings_parse_error;
	public static final int parkings_pay = 2131100108;
	public static final int parkings_traditional_payment = 2131100109;
	// AUTOSTOP
	public static final int autostop = 2131100111;
	/**
	 * From here the autostop_ fields alternate between inline literals and static-block values,
	 * but the numbers still rise one per declaration. autostop_track_details gets 2131100112 and
	 * autostop_poi_list 2131100113, around autostop_amount_of_money at 2131100114.
	 */
	public static final int autostop_track_details;
	public static final int autostop_poi_list;
	public static final int autostop_amount_of_money = 2131100114;
	public static final int autostop_profile;
	public static final int autostop_call;
	public static final int autostop_save = 2131100117;
	public static final int autostop_track_dialog_invite_title;
	public static final int autostop_track_dialog_invite_message;
	public static final int autostop_catch;
	public static final int autostop_cancel = 2131100121;
	public static final int autostop_header_offers;
	public static final int autostop_header_planned;
	public static final int autostop_header_message;
	public static final int autostop_header_rejected = 2131100125;
	public static final int autostop_header_in_other_days;
	public static final int autostop_my_tracks_empty = 2131100127;
	public static final int autostop_my_messages_empty = 2131100128;
	public static final int autostop_info = 2131100129;
	public static final int autostop_phone_number = 2131100130;
	public static final int autostop_phone_number_title;
	public static final int autostop_phone_number_text = 2131100132;
	public static final int autostop_dialog_cancel_message;
	public static final int autostop_dialog_cancel_title;
	public static final int notification_accept = 2131100135;
	public static final int notification_reject = 2131100136;
	public static final int autostop_next = 2131100137;
	public static final int autostop_search;
	public static final int autostop_start_place = 2131100139;
	public static final int autostop_end_place = 2131100140;
	public static final int autostop_trip_empty_response = 2131100141;
	public static final int autostop_trip_empty = 2131100142;
	public static final int autostop_dialog_people_count = 2131100143;
	public static final int autostop_dialog_amount_money = 2131100144;
	public static final int autostop_dialog_title = 2131100145;
	/**
	 * autostop_track_deleted through autostop_message_negative_template take 2131100146 to
	 * 2131100149. autostop_new_message then gets 2131100151, past the inline offer template at
	 * 2131100150.
	 */
	public static final int autostop_track_deleted;
	public static final int trip_plan_title;
	public static final int autostop_message_positive_template;
	public static final int autostop_message_negative_template;
	public static final int autostop_message_offer_template = 2131100150;
	public static final int autostop_new_message;

	/**
	 * dashboard_download_fail and recommend_friends_title get 2131100152 and 2131100153 from the
	 * static block. recommend_rank_title then continues inline at 2131100154.
	 */
	public static final int dashboard_download_fail;

	public static final int recommend_friends_title;

	public static final int recommend_rank_title = 2131100154;
	public static final int recommend_owned = 2131100155;
	public static final int recommend_rank_place = 2131100156;

	// Recommend
	public static final int recommend_today;
	public static final int recommend_weekly;
	public static final int recommend_monthly;
	public static final int recommend_details = 2131100160;
	public static final int recommend_more = 2131100161;
	public static final int recommend_last_recommendations = 2131100162;
	public static final int recommend_no_recommendations;
	public static final int recommend_friend_label = 2131100164;
	public static final int recommend_friend_input = 2131100165;
	public static final int recommend_send = 2131100166;
	public static final int recommend_success;
	public static final int recommend_failed = 2131100168;
	public static final int recommend_nick;

	// Stats
	public static final int statistics_title;
	public static final int statistics_today = 2131100171;
	public static final int statistics_total = 2131100172;
	public static final int statistics_10_days = 2131100173;
	public static final int statistics_30_days = 2131100174;
	public static final int statistics_last_10_days = 2131100175;
	public static final int statistics_last_30_days = 2131100176;
	public static final int statistics_save_track;
	public static final int statistics_saved_tracks;

	// Registration
	public static final int registration_title;
	public static final int registration_email = 2131100180;
	public static final int registration_next = 2131100181;

	// thanks
	public static final int thanks_title;
	public static final int thanks_more;
	public static final int thanks_in_month = 2131100184;
	public static final int thanks_total = 2131100185;

	// vitay
	public static final int vitay_yanosik;
	public static final int vitay_card_number = 2131100187;
	public static final int vitay_input_card_number = 2131100188;
	public static final int vitay_accept = 2131100189;
	/**
	 * vitay_remove_card and its description get 2131100209 and 2131100210 in the static block.
	 * These values are higher than those of the fields declared after them, starting at
	 * vitay_form_terms with 2131100190.
	 */
	public static final int vitay_remove_card;

	public static final int vitay_remove_card_description;
	/**
	 * vitay_more gets 2131100208 in the static block, so it sits numerically between vitay_next
	 * (2131100207) and vitay_remove_card (2131100209).
	 */
	public static final int vitay_more;
	public static final int vitay_form_terms = 2131100190;
	public static final int vitay_register = 2131100191;
	public static final int vitay_get_card = 2131100192;
	public static final int vitay_this_month_collected = 2131100193;
	public static final int vitay_community_collected;
	public static final int vitay_charity = 2131100195;
	public static final int vitay_your_card = 2131100196;
	public static final int vitay_charity_points = 2131100197;
	public static final int vitay_vote = 2131100198;
	public static final int vitay_collected = 2131100199;
	public static final int vitay_your_points = 2131100200;
	public static final int vitay_in_yanosik = 2131100201;
	public static final int vitay_this_month = 2131100202;
	public static final int vitay_last_month = 2131100203;
	public static final int vitay_all_collected;
	public static final int vitay_from_start = 2131100205;
	public static final int vitay_this_month_left;
	public static final int vitay_next = 2131100207;
	/**
	 * vitay_card_incorrect jumps to 2131100211 after vitay_next at 2131100207. The three numbers
	 * in between belong to vitay_more and the two remove-card fields declared above.
	 */
	public static final int vitay_card_incorrect = 2131100211;
	public static final int vitay_card_number_hint = 2131100212;
	public static final int vitay_terms = 2131100213;
	public static final int vitay_warning = 2131100214;

	// car
	public static final int car_details_title;
	public static final int car_details_inspection = 2131100216;
	public static final int car_details_insurance = 2131100217;
	public static final int car_details_valid_until = 2131100218;
	public static final int car_details_valid_until_2 = 2131100219;
	public static final int car_details_inspection_nearly_outdated;
	public static final int car_details_inspection_just_outdated;
	public static final int car_details_inspection_outdated;
	public static final int car_details_insurance_nearly_outdated;
	public static final int car_details_insurance_just_outdated;
	public static final int car_details_insurance_outdated;
	public static final int car_details_fvat_gasoline;

	/**
	 * The first four fv_ fields get 2131100227 through 2131100230. The two remove-dialog fields
	 * get 2131100237 and 2131100238, around the six inline form labels.
	 */
	public static final int fv_info_title;
	public static final int fv_add_new;
	public static final int fv_edit;
	public static final int fv_save;
	public static final int fv_name = 2131100231;
	public static final int fv_nip = 2131100232;
	public static final int fv_street = 2131100233;
	public static final int fv_postal_code = 2131100234;
	public static final int fv_city = 2131100235;
	public static final int fv_registration_plate = 2131100236;
	public static final int fv_remove_dialog_title;
	public static final int fv_remove_dialog_description;

	public static final int widget_move_up = 2131100239;
	public static final int widget_move_down = 2131100240;
	/**
	 * widget_show and widget_hide get 2131100241 and 2131100242 from the static block. They sit
	 * between widget_move_down (2131100240) and widget_customize (2131100243).
	 */
	public static final int widget_show;
	public static final int widget_hide;
	public static final int widget_customize = 2131100243;
	public static final int widget_save = 2131100244;
	// gamification
	public static final int gamification_level;
	public static final int gamification_to_next_level;
	public static final int gamification_all_achievements;
	/**
	 * The numeric suffix is not an offset. gamification_level_1 is 2131100248 and
	 * gamification_level_3 is 2131100249, so each suffix maps to the next consecutive value up to
	 * gamification_level_40 at 2131100261. A level number cannot be turned into its field's value
	 * by arithmetic.
	 */
	public static final int gamification_level_1;
	public static final int gamification_level_3;
	public static final int gamification_level_5;
	public static final int gamification_level_7;
	public static final int gamification_level_9;
	public static final int gamification_level_12;
	public static final int gamification_level_15;
	public static final int gamification_level_19;
	public static final int gamification_level_23;
	public static final int gamification_level_28;
	public static final int gamification_level_32;
	public static final int gamification_level_36;
	public static final int gamification_level_39;
	public static final int gamification_level_40;
	public static final int infinity = 2131100262;
	public static final int zero = 2131100263;
	public static final int zeroSeconds = 2131100264;
	/**
	 * km receives 2131100265 in the static block, the one value between zeroSeconds (2131100264)
	 * and h (2131100266).
	 */
	public static final int km;
	public static final int h = 2131100266;
	public static final int m = 2131100267;
	public static final int min = 2131100268;
	public static final int kmh = 2131100269;
	public static final int name = 2131100270;
	/**
	 * enter gets 2131100271 just before webview_back at 2131100272, and wait gets 2131100273 just
	 * after it.
	 */
	public static final int enter;
	// webview
	public static final int webview_back = 2131100272;

	public static final int wait;
	public static final int connection_error = 2131100274;
	/**
	 * satellites_count is 2131100278. The values between connection_error (2131100274) and it
	 * belong to no_gps_signal, no_sys_connection and searching_for_gps, which are all assigned in
	 * the static block.
	 */
	public static final int satellites_count = 2131100278;
	/**
	 * recalculate, no_voice_recognition_found and speed_limit_other take 2131100279, 2131100280
	 * and 2131100281. speed_limit_edit continues inline at 2131100282.
	 */
	public static final int recalculate;
	// voice recognition
	public static final int no_voice_recognition_found;
	public static final int speed_limit_other;

	public static final int speed_limit_edit = 2131100282;
	public static final int data_error = 2131100283;

	public static final int retry = 2131100284;
	// services
	public static final int services_error_title;
	public static final int services_error_message = 2131100286;

	public static final int services_error_message_location;
	public static final int track_service_start_generate;

	public static final int track_service_finish_generating;
	public static final int dialog_field_trackname = 2131100290;

	public static final int dialog_save_track;
	// guides

	public static final int guides_list;
	/**
	 * gps_reset gets 2131100293. show and labeled get 2131100295 and 2131100296, on either side of
	 * the inline clear at 2131100294.
	 */
	public static final int gps_reset;
	public static final int clear = 2131100294;
	public static final int show;
	public static final int labeled;

	// cars
	public static final int mondeo;
	public static final int passat;
	public static final int octavia;
	public static final int vectra;
	public static final int vento;
	public static final int other;
	public static final int skoda;
	public static final int renault;
	public static final int kia;
	public static final int bravo;
	/**
	 * In the brand run the numbers go in a different order from the declarations. opel is
	 * 2131100307, peugeot 2131100308, ford 2131100309, fiat 2131100310, alfa 2131100311 and vw
	 * 2131100312. Code that needs a brand must use its name, not its position.
	 */
	public static final int vw;
	public static final int fiat;
	public static final int ford;
	public static final int opel;
	public static final int peugeot;
	public static final int bike;
	public static final int alfa;

	public static final int audi;
	public static final int kita;
	public static final int bmw;
	public static final int lang_pl = 2131100317;
	public static final int lang_lt = 2131100318;
	/**
	 * autostop_facebook gets 2131100319, the largest value in the class. Integer.MAX_VALUE is
	 * 2147483647, so adding more than 16383328 to it in int arithmetic would wrap around to a
	 * negative number.
	 */
	public static final int autostop_facebook;

	/**
	 * app_name receives 2131099648, the smallest value in the class. The other values lie between
	 * it and autostop_facebook's 2131100319.
	 */
	public static final int app_name;
	/**
	 * The main_ status texts take 2131099710 through 2131099713 in declaration order.
	 * main_no_connection's 2131099713 comes from the static block, while main_gps, main_sys and
	 * main_online are literals.
	 */
	public static final int main_gps = 2131099710;
	public static final int sys = 2131099741;
	public static final int online = 2131099742;
	public static final int main_sys = 2131099711;
	public static final int main_online = 2131099712;
	public static final int main_no_connection;
	public static final int main_button_navi;
	public static final int gps = 2131099740;
	// menu
	public static final int menu_application = 2131099725;
	public static final int menu_favourites = 2131099714;
	public static final int menu_messages;

	public static final int menu_starter = 2131099716;
	public static final int menu_first_aid = 2131099717;
	public static final int menu_yanosik24 = 2131099718;
	public static final int menu_autostop;
	public static final int menu_my_tracks;

	public static final int menu_add_poi;
	public static final int menu_google_navi = 2131099722;
	public static final int menu_google_navi_native = 2131099724;
	public static final int menu_test_activity = 2131099723;
	public static final int menu_user_guide = 2131099726;
	public static final int menu_login_info = 2131099727;
	public static final int menu_google_play = 2131099728;
	public static final int menu_map_changes;

	public static final int menu_about;
	public static final int menu_online;
	/**
	 * menu_settings, at 2131099650, is numbered far below the rest of the menu_ group and is
	 * second only to app_name.
	 */
	public static final int menu_settings = 2131099650;
	public static final int menu_new_option;
	public static final int menu_dashboard = 2131099733;
	// POI
	public static final int poi_speed_camera = 2131099743;
	public static final int poi_police = 2131099744;
	public static final int poi_patrol = 2131099745;
	public static final int poi_danger = 2131099746;
	public static final int poi_accident = 2131099747;
	public static final int poi_stopped_vehicle = 2131099748;
	public static final int poi_roadworks = 2131099749;
	public static final int poi_inspection = 2131099750;
	public static final int poi_black_spot = 2131099751;
	public static final int poi_close = 2131099752;

	/**
	 * The ten main_poi_ fields take 2131099698 through 2131099707 from the static block.
	 * main_poi_section follows inline at 2131099708.
	 */
	public static final int main_poi_speed_camera;
	public static final int main_poi_traffic_light_speed_camera;
	public static final int main_poi_police;
	public static final int main_poi_patrol;
	public static final int main_poi_danger;
	public static final int main_poi_accident;
	public static final int main_poi_stopped_vehicle;
	public static final int main_poi_roadworks;
	public static final int main_poi_inspection;
	public static final int main_poi_black_spot;

	/**
	 * map_zoomOut is 2131099693 and map_zoomIn is 2131099692, so their values run opposite to
	 * their declaration order. map_center through map_mapMode then continue from 2131099694 to
	 * 2131099696.
	 */
	public static final int map_zoomOut = 2131099693;
	public static final int map_zoomIn = 2131099692;
	public static final int map_center = 2131099694;
	public static final int map_voiceRecord = 2131099695;
	public static final int map_mapMode = 2131099696;
	public static final int main_poi_section = 2131099708;
	public static final int button_map = 2131099754;

	public static final int button_navi;

	public static final int menu_traffic_stats;

	/**
	 * The five statistics counters take 2131099734 through 2131099738. That places them
	 * numerically between menu_dashboard (2131099733) and menu_new_option (2131099739), not beside
	 * the other statistics_ fields.
	 */
	public static final int statistics_mobile_speed_camera_count;
	public static final int statistics_inspection_count;
	public static final int statistics_danger_count;
	public static final int statistics_stationary_speed_camera_count;
	public static final int statistics_frequently_notified_police_count;

	public static final int distance_m = 2131099688;
	public static final int alerts_fake_distance = 2131099689;
	public static final int cd_railway_bezpieczny_przejazd = 2131099690;
	public static final int cd_railway_zatrzymaj_sie_i_zyj = 2131099691;

	/**
	 * The error_ values run from 2131099676 to 2131099687 but in a different order from their
	 * declarations. For example, the field for an empty field is 2131099679, while the one for
	 * numeric digits only is the lowest at 2131099676.
	 */
	public static final int error_creditcard_number_not_valid = 2131099681;
	public static final int error_email_address_not_valid = 2131099680;
	public static final int error_field_must_not_be_empty = 2131099679;
	public static final int error_notvalid_personname = 2131099686;
	public static final int error_notvalid_personfullname = 2131099687;
	public static final int error_only_numeric_digits_allowed = 2131099676;
	public static final int error_only_standard_letters_are_allowed = 2131099678;
	public static final int error_this_field_cannot_contain_special_character = 2131099677;
	public static final int error_phone_not_valid = 2131099682;
	public static final int error_domain_not_valid = 2131099683;
	public static final int error_ip_not_valid = 2131099684;
	public static final int error_url_not_valid = 2131099685;
	/**
	 * searching_for_gps gets 2131100277 in the static block, close to no_gps_signal and
	 * no_sys_connection rather than to its declared neighbours.
	 */
	public static final int searching_for_gps;

	static {
		yes = 2131099755;
		no = 2131099756;
		ok = 2131099757;
		// confirm is declared after cancel in this block but holds the larger value. cancel's
		// 2131099758 is one below confirm's 2131099759, and ok's 2131099757 is one below cancel.
		confirm = 2131099759;
		cancel = 2131099758;
		close = 2131099760;
		message_thanks = 2131099766;
		message = 2131099767;
		message_new = 2131099768;
		message_no_messages = 2131099769;
		message_no_thanks = 2131099770;
		message_number = 2131099771;
		change_map_sent = 2131099778;
		new_poi_invalid_name = 2131099787;
		new_poi_no_gps = 2131099788;
		new_poi_sending = 2131099789;
		new_poi_sending_error = 2131099790;
		new_poi_completed = 2131099791;
		preferences = 2131099792;
		preferences_app = 2131099793;
		preferences_screen = 2131099794;
		preferences_map = 2131099795;
		preferences_navi = 2131099796;
		preferences_inform = 2131099797;
		preferences_sound = 2131099798;
		preferences_bluetooth = 2131099799;
		preferences_developer = 2131099800;
		preferences_language = 2131099801;
		notification_memory_title = 2131099847;
		notification_memory_progress_text = 2131099848;
		notification_memory_deleting_text = 2131099849;
		notification_memory_deleting_finish = 2131099850;
		notification_memory_deleting_cancel = 2131099851;
		preferences_factory_settings_confirm = 2131099899;
		preferences_factory_settings_reset = 2131099900;
		preferences_factory_settings_title = 2131099901;
		yanosik_site = 2131099920;
		yanosik_email_android = 2131099921;
		yanosik_change_log = 2131099924;
		yanosik_licence = 2131099925;
		version = 2131099926;
		email_subject_android = 2131099927;
		stats_current_rx = 2131099931;
		stats_current_tx = 2131099932;
		stats_prev_rx = 2131099933;
		stats_prev_tx = 2131099934;
		stats_total_rx = 2131099935;
		stats_total_tx = 2131099936;
		alert_close = 2131099942;
		alert_cancel = 2131099943;
		alert_confirm = 2131099944;
		alert_minutes_ago = 2131099945;
		alert_hour_ago = 2131099946;
		alert_less_that_minute = 2131099947;
		section_text = 2131099950;
		voice_recognition_poi_type = 2131099956;
		voice_recognition_no_service = 2131099957;
		voice_recognition_unknown_poi = 2131099958;
		poi_in_neighborhood = 2131099959;
		route_pois_title = 2131099960;
		route_user_start = 2131099961;
		route_user_stop = 2131099962;
		// The two values stored here, 2131100276 and 2131100275, sit in the high range beside
		// searching_for_gps, even though these lines stand among assignments near 2131099962.
		no_sys_connection = 2131100276;
		no_gps_signal = 2131100275;
		account_insert_warning = 2131099979;
		account_rules_page = 2131099697;
		menu_map_mode_night = 2131099995;
		menu_map_mode_day = 2131099996;
		menu_map_compass = 2131099997;
		menu_map_drive = 2131099998;
		menu_map_2d = 2131099999;
		menu_map_3d = 2131100000;
		menu_map_traffic = 2131100001;
		navi_target_reached = 2131100009;
		navi_recalculate = 2131100010;
		navi_out_of_route = 2131100011;
		navi_end_navi = 2131100012;
		navi_route_calculating = 2131100013;
		// file_anal and sd_is_not_avaible are assigned in declaration order, but file_anal's
		// number is one higher than its neighbour's.
		file_anal = 2131100015;
		sd_is_not_avaible = 2131100014;
		download_in_progress = 2131100016;
		download_error = 2131100017;
		crc_error = 2131100018;
		simple_name_segments = 2131100019;
		simple_name_names = 2131100020;
		simple_name_traffic = 2131100021;
		simple_name_poi = 2131100022;
		simple_name_poi_advert = 2131100023;
		simple_name_default = 2131100024;
		simple_name_polygons = 2131100025;
		map_update = 2131100026;
		favourite_title = 2131100027;
		favourite_input_name = 2131100028;
		favourite_cancel = 2131100029;
		favourite_add = 2131100030;
		favourite_warning_name = 2131100031;
		favourite_added = 2131100032;
		geocode_enter_route_destination = 2131100037;
		geocode_connection_error = 2131100039;
		geocode_no_results = 2131100041;
		geocode_route_error = 2131100043;
		geocode_favourite_list = 2131100044;
		geocode_history_list = 2131100045;
		geocode_navigate = 2131100046;
		geocode_tracks_export_import = 2131100056;
		geocode_tracks_import = 2131100057;
		geocode_tracks_export_dialog = 2131100059;
		geocode_tracks_import_dialog = 2131100060;
		geocode_tracks_import_error_file = 2131100061;
		geocode_tracks_import_error_xml = 2131100062;
		track_summary = 2131100069;
		guide_turn = 2131100073;
		guide_entry = 2131100074;
		guide_exit = 2131100075;
		guide_traffic_light = 2131100076;
		guide_roundabout = 2131100077;
		guide_roundabout_exit = 2131100078;
		guide_straight = 2131100079;
		guide_slightly_right = 2131100080;
		guide_right = 2131100081;
		guide_sharply_right = 2131100082;
		guide_turn_back = 2131100083;
		guide_slightly_left = 2131100084;
		guide_left = 2131100085;
		guide_sharply_left = 2131100086;
		guide_pull_right = 2131100087;
		guide_pull_left = 2131100088;
		guide_first = 2131100089;
		guide_second = 2131100090;
		guide_third = 2131100091;
		guide_fourth = 2131100092;
		guide_fifth = 2131100093;
		guide_sixth = 2131100094;
		guide_seventh = 2131100095;
		guide_eight = 2131100096;
		guide_by = 2131100097;
		guide_on = 2131100098;
		guide_on_street = 2131100099;
		guide_by_street = 2131100100;
		guide_in_street = 2131100101;
		guide_of_street = 2131100102;
		guide_on_road = 2131100103;
		guide_by_road = 2131100104;
		guide_in_road = 2131100105;
		guide_of_road = 2131100106;
		parkings_parse_error = 2131100110;
		autostop_track_details = 2131100112;
		autostop_poi_list = 2131100113;
		autostop_profile = 2131100115;
		autostop_call = 2131100116;
		autostop_track_dialog_invite_title = 2131100118;
		autostop_track_dialog_invite_message = 2131100119;
		autostop_catch = 2131100120;
		autostop_header_offers = 2131100122;
		autostop_header_planned = 2131100123;
		autostop_header_message = 2131100124;
		autostop_header_in_other_days = 2131100126;
		autostop_phone_number_title = 2131100131;
		autostop_dialog_cancel_message = 2131100133;
		autostop_dialog_cancel_title = 2131100134;
		autostop_search = 2131100138;
		autostop_track_deleted = 2131100146;
		trip_plan_title = 2131100147;
		autostop_message_positive_template = 2131100148;
		autostop_message_negative_template = 2131100149;
		autostop_new_message = 2131100151;
		dashboard_download_fail = 2131100152;
		recommend_friends_title = 2131100153;
		recommend_today = 2131100157;
		recommend_weekly = 2131100158;
		recommend_monthly = 2131100159;
		recommend_no_recommendations = 2131100163;
		recommend_success = 2131100167;
		recommend_nick = 2131100169;
		statistics_title = 2131100170;
		statistics_save_track = 2131100177;
		statistics_saved_tracks = 2131100178;
		registration_title = 2131100179;
		thanks_title = 2131100182;
		thanks_more = 2131100183;
		vitay_yanosik = 2131100186;
		// The three vitay values here are assigned out of numeric order: vitay_more's 2131100208
		// comes after the remove-card pair's 2131100209 and 2131100210. Only the stored values
		// matter, not the order of these lines.
		vitay_remove_card = 2131100209;
		vitay_remove_card_description = 2131100210;
		vitay_more = 2131100208;
		vitay_community_collected = 2131100194;
		vitay_all_collected = 2131100204;
		vitay_this_month_left = 2131100206;
		car_details_title = 2131100215;
		car_details_inspection_nearly_outdated = 2131100220;
		car_details_inspection_just_outdated = 2131100221;
		car_details_inspection_outdated = 2131100222;
		car_details_insurance_nearly_outdated = 2131100223;
		car_details_insurance_just_outdated = 2131100224;
		car_details_insurance_outdated = 2131100225;
		car_details_fvat_gasoline = 2131100226;
		fv_info_title = 2131100227;
		fv_add_new = 2131100228;
		fv_edit = 2131100229;
		fv_save = 2131100230;
		fv_remove_dialog_title = 2131100237;
		fv_remove_dialog_description = 2131100238;
		widget_show = 2131100241;
		widget_hide = 2131100242;
		// gamification_to_next_level is assigned after gamification_level but receives the lower
		// number, 2131100245 against 2131100246.
		gamification_level = 2131100246;
		gamification_to_next_level = 2131100245;
		gamification_all_achievements = 2131100247;
		gamification_level_1 = 2131100248;
		gamification_level_3 = 2131100249;
		gamification_level_5 = 2131100250;
		gamification_level_7 = 2131100251;
		gamification_level_9 = 2131100252;
		gamification_level_12 = 2131100253;
		gamification_level_15 = 2131100254;
		gamification_level_19 = 2131100255;
		gamification_level_23 = 2131100256;
		gamification_level_28 = 2131100257;
		gamification_level_32 = 2131100258;
		gamification_level_36 = 2131100259;
		gamification_level_39 = 2131100260;
		gamification_level_40 = 2131100261;
		km = 2131100265;
		enter = 2131100271;
		wait = 2131100273;
		recalculate = 2131100279;
		no_voice_recognition_found = 2131100280;
		speed_limit_other = 2131100281;
		services_error_title = 2131100285;
		services_error_message_location = 2131100287;
		track_service_start_generate = 2131100288;
		track_service_finish_generating = 2131100289;
		dialog_save_track = 2131100291;
		guides_list = 2131100292;
		gps_reset = 2131100293;
		show = 2131100295;
		labeled = 2131100296;
		// passat is assigned before octavia yet gets 2131100299, one above octavia's 2131100298.
		mondeo = 2131100297;
		passat = 2131100299;
		octavia = 2131100298;
		vectra = 2131100300;
		vento = 2131100301;
		other = 2131100302;
		skoda = 2131100303;
		renault = 2131100304;
		kia = 2131100305;
		bravo = 2131100306;
		// vw, fiat, ford and opel are assigned in descending numeric order, from 2131100312 down
		// to 2131100307. peugeot's 2131100308 and alfa's 2131100311 fill the remaining places in
		// that range.
		vw = 2131100312;
		fiat = 2131100310;
		ford = 2131100309;
		opel = 2131100307;
		peugeot = 2131100308;
		bike = 2131100313;
		alfa = 2131100311;
		audi = 2131100314;
		kita = 2131100315;
		bmw = 2131100316;
		autostop_facebook = 2131100319;
		// app_name's 2131099648 is the lowest value stored anywhere in the class, and the
		// assignments after it return to the 2131099709 to 2131099753 range.
		app_name = 2131099648;
		main_no_connection = 2131099713;
		main_button_navi = 2131099709;
		menu_messages = 2131099715;
		menu_autostop = 2131099719;
		menu_my_tracks = 2131099720;
		menu_add_poi = 2131099721;
		menu_map_changes = 2131099729;
		menu_about = 2131099730;
		menu_online = 2131099732;
		menu_new_option = 2131099739;
		main_poi_speed_camera = 2131099698;
		main_poi_traffic_light_speed_camera = 2131099699;
		main_poi_police = 2131099700;
		main_poi_patrol = 2131099701;
		main_poi_danger = 2131099702;
		main_poi_accident = 2131099703;
		main_poi_stopped_vehicle = 2131099704;
		main_poi_roadworks = 2131099705;
		main_poi_inspection = 2131099706;
		main_poi_black_spot = 2131099707;
		button_navi = 2131099753;
		menu_traffic_stats = 2131099731;
		statistics_mobile_speed_camera_count = 2131099734;
		statistics_inspection_count = 2131099735;
		statistics_danger_count = 2131099736;
		statistics_stationary_speed_camera_count = 2131099737;
		statistics_frequently_notified_police_count = 2131099738;
		// This is the last blank final set. Once the block ends, every field in the class holds a
		// fixed value for the lifetime of the loaded class.
		searching_for_gps = 2131100277;
	}
}
