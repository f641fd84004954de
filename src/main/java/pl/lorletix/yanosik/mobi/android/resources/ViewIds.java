/*
 * Holds the integer view identifiers that Android code uses to look up views, as public static
 * final int fields declared in name order. Some fields get their value in the declaration and
 * others are left blank and get it in the static block at the end. Those written in the
 * declaration are compile-time constants: javac copies their values into calling classes, and they
 * can serve as switch case labels. Those set in the static block are read from this class at run
 * time. The first such read runs the block once, during class initialization.
 */
package pl.lorletix.yanosik.mobi.android.resources;

/**
 * Auto generated class used for accessing views in android
 */
public final class ViewIds {
    /**
     * Written in the declaration, so the value 2131296305 is a compile-time constant. Callers
     * compiled against it keep their own copy of the number, so if it changes, every class that
     * uses it must be recompiled too.
     */
    public static final int about_buttons = 2131296305;
    /**
     * Left blank here and set to 2131296304 in the static block. That makes it a plain static
     * field rather than a constant, so it cannot be a case label in a switch, and reading it first
     * triggers class initialization.
     */
    public static final int about_changeLog;
    public static final int about_copyright = 2131296302;
    public static final int about_licence = 2131296303;
    public static final int about_mapData = 2131296301;
    /**
     * At 2131296296 this is the lowest of the about_ ids, yet five of them are declared before it.
     * Fields run alphabetically, not by value, so adjacent lines say nothing about adjacent
     * numbers.
     */
    public static final int about_title = 2131296296;
    public static final int about_version;
    public static final int about_versionFullName;
    public static final int about_yanosikEmail = 2131296300;
    public static final int about_yanosikSite = 2131296299;
    /**
     * Holds 2131296317, set in the static block, which is well above the actionbar_ ids
     * (2131296284 to 2131296294). A shared prefix does not mean the values sit in one block.
     */
    public static final int actionbar;
    public static final int actionbar_backButton = 2131296284;
    public static final int actionbar_extraButton;
    public static final int actionbar_extraView = 2131296288;
    public static final int actionbar_logo = 2131296292;
    public static final int actionbar_menuButton = 2131296291;
    /**
     * Set in the static block to 2131296294, one above actionbar_prev at 2131296293, even though
     * next is declared first because of alphabetical order.
     */
    public static final int actionbar_next;
    public static final int actionbar_prev;
    public static final int actionbar_separator = 2131296285;
    public static final int actionbar_title;
    public static final int activity_thanks_root;
    /**
     * The three row ids are 2131296782, 2131296783 and 2131296784 in that order. Code should still
     * name each one rather than add an offset to the first, since the class only promises the
     * names.
     */
    public static final int addpoi_firstRow = 2131296782;
    public static final int addpoi_secondRow = 2131296783;
    public static final int addpoi_thirdRow = 2131296784;
    /**
     * Of the ads_alert_ ids, only ads_alert_root (2131296961) is declared with its value. The rest
     * are set in the static block, so a switch over this group can use only the root as a constant
     * case label.
     */
    public static final int ads_alert_arrow;
    public static final int ads_alert_arrow_layout;
    public static final int ads_alert_banner;
    public static final int ads_alert_distance;
    public static final int ads_alert_image;
    public static final int ads_alert_root = 2131296961;
    /**
     * Part of a group of low ids that includes none (2131296256), left (2131296261), alpha
     * (2131296268) and bottom (2131296283). Being compile-time constants, they are folded into
     * callers at build time.
     */
    public static final int alpha = 2131296268;
    public static final int alphaNumeric = 2131296269;
    public static final int autorun_checkbox;
    public static final int autorun_layout;
    public static final int autorun_text = 2131296320;
    /**
     * autostop_ ids mix both styles: autostop_age is a constant, while autostop_amountOfMoney,
     * declared next, gets 2131296986 only when the static block runs.
     */
    public static final int autostop_age = 2131296335;
    public static final int autostop_amountOfMoney;
    public static final int autostop_amountOfMoneyContainer;
    public static final int autostop_avatar = 2131296332;
    public static final int autostop_btn_currentLocation;
    public static final int autostop_buttonsLayout;
    public static final int autostop_call;
    public static final int autostop_city;
    public static final int autostop_close = 2131296338;
    public static final int autostop_closeBtn;
    public static final int autostop_description = 2131296336;
    public static final int autostop_destinationLayout = 2131296971;
    /**
     * Set in the static block to 2131296976, whereas autostop_facebook_btn, declared next, is the
     * constant 2131296337. The two are distinct ids, so swapping one for the other finds a
     * different view or none.
     */
    public static final int autostop_facebookBtn;
    public static final int autostop_facebook_btn = 2131296337;
    public static final int autostop_image = 2131296873;
    public static final int autostop_info = 2131296331;
    public static final int autostop_listEmpty;
    public static final int autostop_loading = 2131296330;
    public static final int autostop_name = 2131296333;
    public static final int autostop_nick = 2131296334;
    public static final int autostop_peopleCount;
    public static final int autostop_peopleCountContainer;
    public static final int autostop_progressBar_currentLocation = 2131296775;
    public static final int autostop_progressView;
    /**
     * Star ids 1 to 5 are the constants 2131297076 to 2131297080, one apart. Being constants, they
     * may appear as switch case labels.
     */
    public static final int autostop_ratingStar1 = 2131297076;
    public static final int autostop_ratingStar2 = 2131297077;
    public static final int autostop_ratingStar3 = 2131297078;
    public static final int autostop_ratingStar4 = 2131297079;
    public static final int autostop_ratingStar5 = 2131297080;
    public static final int autostop_saveButton;
    public static final int autostop_searchLayout = 2131296771;
    public static final int autostop_street = 2131296973;
    public static final int autostop_title;
    public static final int autostop_track_details = 2131296329;
    public static final int autostop_tracksList;
    public static final int autostop_tripDate;
    public static final int autostop_tripFrom;
    public static final int autostop_tripIcon = 2131296772;
    public static final int autostop_tripTime;
    public static final int autostop_tripTo;
    public static final int autostop_username;
    /**
     * blue (2131296280) and green (2131296281) are consecutive constants. top (2131296282) and
     * bottom (2131296283) follow right after them in value, though not in declaration order.
     */
    public static final int blue = 2131296280;
    public static final int bottom = 2131296283;
    /**
     * Set later to 2131296369, next to btn_report at 2131296368. btn_search, also blank, gets
     * 2131296779, so the btn_ prefix spans distant values.
     */
    public static final int btn_navi;
    public static final int btn_next = 2131297283;
    public static final int btn_recommend = 2131297273;
    public static final int btn_report;
    public static final int btn_search;
    public static final int bubbleTextLayout = 2131297083;
    public static final int bubble_discount_text;
    public static final int bubble_image;
    public static final int bubble_text;
    /**
     * button1 (2131296289) and button2 (2131296290) fall numerically between actionbar_extraView
     * (2131296288) and actionbar_menuButton (2131296291).
     */
    public static final int button1 = 2131296289;
    public static final int button2 = 2131296290;
    public static final int buttonIcon = 2131297086;
    public static final int buttonPanel = 2131296795;
    public static final int buttonText = 2131297087;
    /**
     * button_cancel is 2131296802, one above button_ok at 2131296801. Compare by name, not by
     * ordering of values.
     */
    public static final int button_cancel = 2131296802;
    public static final int button_export;
    public static final int button_import;
    public static final int button_ok = 2131296801;
    public static final int button_retry;
    public static final int buttons = 2131296812;
    public static final int buttonsContainer = 2131296402;
    /**
     * Inspection is 2131297213 and its companion spelled inspection_progerss is 2131297214. The
     * insurance pair is 2131297215 and 2131297216, and both warnings, 2131297211 and 2131297212,
     * come before them.
     */
    public static final int car_details_inspection = 2131297213;
    public static final int car_details_inspection_progerss = 2131297214;
    public static final int car_details_inspection_warning = 2131297211;
    public static final int car_details_insurance = 2131297215;
    public static final int car_details_insurance_progerss = 2131297216;
    public static final int car_details_insurance_warning = 2131297212;
    /**
     * carpark_ ids are split: carpark_hours_title (2131296340) and carpark_price_title
     * (2131296342) are constants, while carpark_hours_content (2131296341) and
     * carpark_price_content (2131296343) are set in the static block.
     */
    public static final int carpark_hours_content;
    public static final int carpark_hours_title = 2131296340;
    public static final int carpark_paymentApps;
    public static final int carpark_paymentStandard = 2131297091;
    public static final int carpark_payment_title;
    public static final int carpark_price_content;
    public static final int carpark_price_title = 2131296342;
    public static final int carpark_zone_title;
    public static final int center_layout;
    /**
     * The changeMap_ fields are all set in the static block. The similarly prefixed
     * changesMap_notifyButton, declared later, gets 2131296960, far from changeMap_sendButton at
     * 2131296346.
     */
    public static final int changeMap_coords;
    public static final int changeMap_descriptionText;
    public static final int changeMap_emailText;
    public static final int changeMap_placeText;
    public static final int changeMap_progressBack;
    public static final int changeMap_progressFront;
    public static final int changeMap_sendButton = 2131296346;
    public static final int changesMap_notifyButton;
    /**
     * close_app is 2131296359, between close_nothing (2131296358) and close_background
     * (2131296360). close_auto_check_box is blank and later gets 2131296357.
     */
    public static final int close_app = 2131296359;
    public static final int close_auto_check_box;
    public static final int close_background = 2131296360;
    public static final int close_close_question_text = 2131296356;
    public static final int close_nothing = 2131296358;
    public static final int content_layout = 2131296810;
    public static final int creditCard = 2131296271;
    public static final int custom = 2131296277;
    public static final int customize_save_button;
    public static final int customize_save_container;
    public static final int dangerIcon;
    public static final int dangerLayout;
    public static final int dangerName;
    public static final int dangerNotifyLayout;
    public static final int dashboard_nav_container = 2131296366;
    public static final int destination_actionbar = 2131296396;
    public static final int destination_expandableList;
    public static final int destination_header = 2131296355;
    public static final int destination_mainLayout = 2131296354;
    /**
     * The three dialog buttons are constants in the order positive 2131296813, negative
     * 2131296814, neutral 2131296815, and dialog_root follows at 2131296816.
     */
    public static final int dialogNegativeButton = 2131296814;
    public static final int dialogNeutralButton = 2131296815;
    public static final int dialogPositiveButton = 2131296813;
    public static final int dialog_amount_money;
    public static final int dialog_people_count;
    public static final int dialog_root = 2131296816;
    public static final int dialog_trackName;
    /**
     * divider is the constant 2131296381, which lies inside the fvinfo_ range running from
     * fvinfo_list (2131296380) to fvinfo_input_registration_plate (2131296395).
     */
    public static final int divider = 2131296381;
    public static final int domainName = 2131296273;
    public static final int driveDetect_checkbox;
    public static final int driveDetect_layout;
    public static final int driveDetect_text = 2131296323;
    public static final int dupa = 2131297141;
    public static final int email = 2131296270;
    public static final int emptyList;
    public static final int error_container;
    public static final int et_recommend_nick = 2131297272;
    public static final int et_registration_email = 2131297282;
    public static final int et_search;
    public static final int extra_layout;
    public static final int followButton = 2131296427;
    public static final int forwardButton = 2131296411;
    /**
     * Each friend slot takes three consecutive ids in the order container, avatar, nick: friend_1
     * is 2131297261 to 2131297263 and friend_3 is 2131297267 to 2131297269. friends_more, set
     * later, is 2131297270.
     */
    public static final int friend_1 = 2131297261;
    public static final int friend_1_avatar = 2131297262;
    public static final int friend_1_nick = 2131297263;
    public static final int friend_2 = 2131297264;
    public static final int friend_2_avatar = 2131297265;
    public static final int friend_2_nick = 2131297266;
    public static final int friend_3 = 2131297267;
    public static final int friend_3_avatar = 2131297268;
    public static final int friend_3_nick = 2131297269;
    public static final int friends_more;
    public static final int fullscreen = 2131296264;
    /**
     * All fvinfo_ fields are blank and set in the static block, so none of them is a compile-time
     * constant or usable as a case label.
     */
    public static final int fvinfo_button_edit;
    public static final int fvinfo_button_new;
    public static final int fvinfo_city;
    public static final int fvinfo_input_city;
    public static final int fvinfo_input_name;
    public static final int fvinfo_input_nip;
    public static final int fvinfo_input_postal_code;
    public static final int fvinfo_input_registration_plate;
    public static final int fvinfo_input_street;
    public static final int fvinfo_list;
    public static final int fvinfo_name;
    public static final int fvinfo_nip;
    public static final int fvinfo_registration_plate;
    public static final int fvinfo_remove_button;
    public static final int fvinfo_street;
    /**
     * gamification_ constants run from gamification_badges (2131297239) to
     * gamification_next_level_info (2131297245). Alphabetical order differs from numeric order, as
     * badge_icon at 2131297240 shows.
     */
    public static final int gamification_badge_icon = 2131297240;
    public static final int gamification_badge_title = 2131297241;
    public static final int gamification_badges = 2131297239;
    public static final int gamification_current_level = 2131297242;
    public static final int gamification_next_level = 2131297244;
    public static final int gamification_next_level_info = 2131297245;
    public static final int gamification_progress = 2131297243;
    public static final int geocodeContainer = 2131296408;
    /**
     * The geocodeList_text_ numbers do not rise with the suffix: text_1 is 2131296892, text_2 is
     * 2131296889, text_3 is 2131296888, text_4 is 2131296895 and text_5 is 2131296894. Index by
     * name, never by offset from text_1.
     */
    public static final int geocodeList_arrow;
    public static final int geocodeList_autocompleteLayout;
    public static final int geocodeList_distance;
    public static final int geocodeList_infoLayout = 2131296886;
    public static final int geocodeList_poiType;
    public static final int geocodeList_text_1;
    public static final int geocodeList_text_2;
    public static final int geocodeList_text_3;
    public static final int geocodeList_text_4;
    public static final int geocodeList_text_5;
    public static final int geocodeResult_infoPanel;
    public static final int geocode_clearEdit;
    public static final int geocode_description;
    public static final int geocode_edit;
    public static final int geocode_error;
    public static final int geocode_favourites;
    public static final int geocode_favouritesEdit;
    public static final int geocode_ferry;
    public static final int geocode_header;
    public static final int geocode_header_icon;
    public static final int geocode_header_text;
    public static final int geocode_image;
    public static final int geocode_listView = 2131296406;
    public static final int geocode_listViewLayout = 2131296405;
    /**
     * Constant 2131297307, which sits just above the map_ ids map_stats (2131297302) through
     * map_zoomOut (2131297306) rather than near the other geocode_ ids.
     */
    public static final int geocode_menu_delete = 2131297307;
    public static final int geocode_menu_edit = 2131296404;
    public static final int geocode_menu_export;
    /**
     * The menuwra_ names are used as they stand. geocode_menuwra_edit (2131296409) and
     * geocode_menu_edit (2131296404) are different ids.
     */
    public static final int geocode_menuwra_edit = 2131296409;
    public static final int geocode_menuwra_search = 2131296412;
    public static final int geocode_progress;
    public static final int geocode_roadTypeLayout = 2131296414;
    public static final int geocode_routeTypeList;
    public static final int geocode_routeTypeText = 2131296415;
    public static final int geocode_similar;
    /**
     * Unlike geocodeList_text_1 to text_5, these five are set in the static block to consecutive
     * values, 2131296375 through 2131296379.
     */
    public static final int geocode_text1;
    public static final int geocode_text2;
    public static final int geocode_text3;
    public static final int geocode_text4;
    public static final int geocode_text5;
    public static final int geocode_text_error;
    public static final int geocode_tollRoad;
    public static final int geocode_voiceSearch;
    /**
     * Blank here and set to 2131296429, between gpsStatus_settings (2131296428) and gpsStatus_text
     * (2131296430), which are constants.
     */
    public static final int gpsStatus_image;
    public static final int gpsStatus_settings = 2131296428;
    public static final int gpsStatus_text = 2131296430;
    public static final int green = 2131296281;
    /**
     * Set in the static block, with guide_ values from 2131297142 (guide_nextGuideLayout) to
     * 2131297149 (guide_exitNumber), in an order unrelated to the names.
     */
    public static final int guide_bottomText;
    public static final int guide_exitNumber;
    public static final int guide_guideImage;
    public static final int guide_mainGuideLayout;
    public static final int guide_nextGuideImage;
    public static final int guide_nextGuideLayout;
    public static final int guide_progress;
    public static final int guide_routeNumber;
    public static final int guides_list;
    public static final int header = 2131296309;
    /**
     * The six highway_ ids are blank and get 2131296432 to 2131296437 in the static block, with
     * highway_logo lowest and highway_button_close highest.
     */
    public static final int highway_button_close;
    public static final int highway_emergency_logo;
    public static final int highway_header;
    public static final int highway_info;
    public static final int highway_logo;
    public static final int highway_sign;
    public static final int image = 2131296786;
    public static final int imageIcon;
    public static final int info;
    public static final int informButton_image;
    public static final int informButton_root;
    public static final int informButton_text;
    public static final int ipAddress = 2131296274;
    public static final int itemsCol1;
    public static final int itemsCol2;
    public static final int iv_banner = 2131297210;
    public static final int iv_user_avatar = 2131297236;
    /**
     * lang_lt is 2131296439 and lang_pl is 2131296438. Both are constants, so a switch may branch
     * on them directly.
     */
    public static final int lang_lt = 2131296439;
    public static final int lang_pl = 2131296438;
    public static final int last_recommendations;
    public static final int layout_default_screen;
    public static final int left = 2131296261;
    /**
     * The listGeocodeChild_ ids are set in the static block, from listGeocodeChild_image at
     * 2131296860 to listGeocodeChild_buttonDown at 2131296872. text1 to text4 are consecutive, at
     * 2131296861 to 2131296864.
     */
    public static final int listGeocodeChild_button;
    public static final int listGeocodeChild_buttonDelete;
    public static final int listGeocodeChild_buttonDown;
    public static final int listGeocodeChild_buttonEdit;
    public static final int listGeocodeChild_buttonShowOnMap;
    public static final int listGeocodeChild_buttonUp;
    public static final int listGeocodeChild_buttonsMap;
    public static final int listGeocodeChild_buttonsRearrange;
    public static final int listGeocodeChild_image;
    public static final int listGeocodeChild_text1;
    public static final int listGeocodeChild_text2;
    public static final int listGeocodeChild_text3;
    public static final int listGeocodeChild_text4;
    public static final int listGeocodeGroup_count;
    public static final int listGeocodeGroup_image;
    public static final int listGeocodeGroup_margin = 2131296875;
    public static final int listGeocodeGroup_name;
    public static final int listMenu_extraData;
    /**
     * listMenu_forward (2131296906) and listMenu_margin (2131296908) are constants.
     * listMenu_extraData, listMenu_name and listMenu_image around them are blank, so only these
     * two of the group can be case labels.
     */
    public static final int listMenu_forward = 2131296906;
    public static final int listMenu_groupName;
    public static final int listMenu_image;
    public static final int listMenu_margin = 2131296908;
    public static final int listMenu_name;
    public static final int listMenu_separator = 2131296903;
    public static final int listMenu_stat;
    public static final int list_guide_directions = 2131296896;
    public static final int list_guide_distance;
    public static final int list_guide_image;
    public static final int list_guide_road_number;
    public static final int list_guide_text;
    public static final int list_message_container;
    public static final int list_message_title;
    public static final int list_setting_forward = 2131296944;
    public static final int list_setting_image;
    public static final int list_setting_name;
    /**
     * list_trip_acceptButtonLayout is the only constant here (2131296840). The accept and cancel
     * buttons follow it as static-block values 2131296841 and 2131296842.
     */
    public static final int list_trip_acceptButton;
    public static final int list_trip_acceptButtonLayout = 2131296840;
    public static final int list_trip_cancelButton;
    public static final int list_trip_message_count;
    public static final int list_trip_removeButton;
    public static final int loading;
    public static final int lv_search;
    public static final int main_banner;
    public static final int main_leftLayout = 2131296966;
    public static final int main_poiButtons;
    public static final int main_poi_buttons_layout;
    public static final int main_root;
    public static final int main_sysInfo;
    /**
     * map is the constant 2131296425, unrelated in value to map_mapView, which is set to
     * 2131296447 in the static block.
     */
    public static final int map = 2131296425;
    /**
     * The view buttons are consecutive constants from map_preferencesButton (2131297125) through
     * map_compassButton, map_nightModeButton and map_2dModeButton to map_trafficInfoButton
     * (2131297129), with map_viewButtons at 2131297130.
     */
    public static final int map_2dModeButton = 2131297128;
    public static final int map_backgroundSpeed = 2131297140;
    public static final int map_buttons;
    public static final int map_center;
    public static final int map_changesButton;
    public static final int map_compassButton = 2131297126;
    public static final int map_endNavi;
    public static final int map_favouriteButton;
    public static final int map_mapInfo;
    public static final int map_mapInfoText;
    public static final int map_mapView;
    public static final int map_menuLayout;
    public static final int map_menuPager;
    public static final int map_naviButton;
    public static final int map_naviButtonLayout;
    public static final int map_naviGuideButton;
    public static final int map_naviStatsLayout;
    public static final int map_naviStatsTextLayout;
    public static final int map_navigateToButton;
    public static final int map_navigateToLayout;
    /**
     * The navistats ids split into two runs: map_navistats_time and map_navistats_distance
     * (2131297133, 2131297134) are set in the static block, while map_navistats_layout,
     * map_navistats_hh and map_navistats_distanceKm (2131297150 to 2131297152) are constants.
     */
    public static final int map_navistats_distance;
    public static final int map_navistats_distanceKm = 2131297152;
    public static final int map_navistats_hh = 2131297151;
    public static final int map_navistats_layout = 2131297150;
    public static final int map_navistats_text;
    public static final int map_navistats_time;
    public static final int map_nightModeButton = 2131297127;
    public static final int map_notifyButton;
    public static final int map_preferencesButton = 2131297125;
    public static final int map_settings;
    /**
     * map_speed (2131296451), map_speedView (2131297132, static block) and speed_value
     * (2131297182) are three separate ids, so a lookup with one will not find the view registered
     * under another.
     */
    public static final int map_speed = 2131296451;
    public static final int map_speedView;
    public static final int map_stats;
    public static final int map_trackStatsDiode;
    public static final int map_trafficInfoButton = 2131297129;
    public static final int map_viewButtons = 2131297130;
    public static final int map_zoomIn;
    public static final int map_zoomOut;
    public static final int margin = 2131296263;
    public static final int menu_appTitle = 2131296953;
    public static final int menu_sysInfo = 2131296952;
    public static final int menu_userInfo = 2131296954;
    /**
     * messageInfo_margin (2131296462) and messageInfo_titleLayout (2131296463) are constants, and
     * the title, number, read and close ids that follow (2131296464 to 2131296467) are set in the
     * static block.
     */
    public static final int messageInfo_closeButton;
    public static final int messageInfo_margin = 2131296462;
    public static final int messageInfo_messageNumber;
    public static final int messageInfo_readButton;
    public static final int messageInfo_title;
    public static final int messageInfo_titleLayout = 2131296463;
    public static final int message_date;
    public static final int message_dateTime = 2131296912;
    public static final int message_image;
    public static final int message_progress;
    public static final int message_time;
    public static final int message_title;
    public static final int message_webView;
    public static final int messagesPager;
    public static final int messages_listView;
    public static final int messages_noMessagesView;
    public static final int messages_separator;
    /**
     * All four minimap_ ids are blank. The two zoom ids get 2131296472 and 2131296473, while the
     * view and progress bar get 2131296820 and 2131296821.
     */
    public static final int minimap_minimapView;
    public static final int minimap_progressBar;
    public static final int minimap_zoomIn;
    public static final int minimap_zoomOut;
    /**
     * nSys_root is 2131297158, directly below noSys_sys (2131297159) and noSys_noSysInf
     * (2131297160) despite the different prefix.
     */
    public static final int nSys_root = 2131297158;
    /**
     * newPoi_addPoiButton is the only constant in this group (2131296490). The other newPoi_ ids
     * are assigned in the static block, from 2131296489 up to 2131296500.
     */
    public static final int newPoi_addPoiButton = 2131296490;
    public static final int newPoi_descriptionText;
    public static final int newPoi_emailText;
    public static final int newPoi_gpsInfo;
    public static final int newPoi_nameText;
    public static final int newPoi_preview;
    public static final int newPoi_previewLayout;
    public static final int newPoi_progress1;
    public static final int newPoi_progress2;
    public static final int newPoi_rating;
    public static final int newPoi_statusText;
    public static final int new_messages_number;
    public static final int new_messages_number_layout = 2131297187;
    /**
     * The noGps_ constants are consecutive from noGps_root (2131297153) to noGps_satellitesCount
     * (2131297157).
     */
    public static final int noGps_gps = 2131297154;
    public static final int noGps_noGpsInf = 2131297155;
    public static final int noGps_root = 2131297153;
    public static final int noGps_satellites = 2131297156;
    public static final int noGps_satellitesCount = 2131297157;
    public static final int noSys_noSysInf = 2131297160;
    public static final int noSys_sys = 2131297159;
    public static final int no_recommendations = 2131297260;
    public static final int nocheck = 2131296276;
    public static final int none = 2131296256;
    public static final int notes_listView = 2131296534;
    public static final int numeric = 2131296267;
    /**
     * pane is set to 2131296713 in the static block, while pane1 (2131296714) and pane2
     * (2131296717) are constants. Two unrelated ids, 2131296715 and 2131296716, fall between them.
     */
    public static final int pane;
    public static final int pane1 = 2131296714;
    public static final int pane2 = 2131296717;
    public static final int parentPanel = 2131296794;
    public static final int paymentApp;
    public static final int personFullName = 2131296279;
    public static final int personName = 2131296278;
    public static final int phone = 2131296272;
    public static final int phoneNumber;
    public static final int phoneNumberText;
    public static final int poiAlertActivity_banner = 2131296559;
    public static final int poiAlertActivity_bigBanner = 2131296561;
    public static final int poiAlertActivity_bigImage = 2131296562;
    public static final int poiAlertActivity_image;
    public static final int poiAlert_arrow;
    public static final int poiAlert_autostopButtons;
    public static final int poiAlert_autostopExtraInfo;
    public static final int poiAlert_autostopLayout;
    public static final int poiAlert_background = 2131297057;
    /**
     * Most poiAlert_ ids, from here to poiAlert_userName, are left blank and filled in the static
     * block. Adding a case label for one of them will not compile unless the field is given its
     * value in the declaration.
     */
    public static final int poiAlert_buttonTopLeft;
    public static final int poiAlert_buttonTopLeftCollapsed;
    public static final int poiAlert_buttonTopRight;
    public static final int poiAlert_buttons;
    public static final int poiAlert_cancel;
    public static final int poiAlert_close;
    public static final int poiAlert_closeTimeoutIndicator;
    public static final int poiAlert_confirm;
    public static final int poiAlert_contentRoot = 2131297023;
    public static final int poiAlert_danger;
    public static final int poiAlert_distance;
    public static final int poiAlert_distanceContainer;
    public static final int poiAlert_icon = 2131297203;
    public static final int poiAlert_image;
    public static final int poiAlert_image2;
    public static final int poiAlert_imageApp;
    public static final int poiAlert_imageRight;
    public static final int poiAlert_image_cancel;
    public static final int poiAlert_inspection;
    public static final int poiAlert_lastNotify;
    public static final int poiAlert_layoutTop1;
    public static final int poiAlert_layoutTop2;
    /**
     * poiAlert_layoutTop3 is a constant (2131297058), whereas poiAlert_layoutTop1 (2131296968) and
     * poiAlert_layoutTop2 (2131297021) are set in the static block.
     */
    public static final int poiAlert_layoutTop3 = 2131297058;
    /**
     * Each alert type takes a layout, a view and a text id in sequence. For example, speed_camera
     * is 2131297033, 2131297034 and 2131297035, patrol is 2131297039 to 2131297041, and danger is
     * 2131297043, 2131297044 and poiAlert_text_accident at 2131297045.
     */
    public static final int poiAlert_layout_danger = 2131297043;
    public static final int poiAlert_layout_i = 2131297049;
    public static final int poiAlert_layout_inspection = 2131297046;
    public static final int poiAlert_layout_mobile_speed_camera = 2131297036;
    public static final int poiAlert_layout_patrol = 2131297039;
    public static final int poiAlert_layout_scroll;
    public static final int poiAlert_layout_speed_camera = 2131297033;
    public static final int poiAlert_layout_undercover = 2131297088;
    public static final int poiAlert_mobile_speed_camera;
    public static final int poiAlert_nextArrow;
    public static final int poiAlert_nextCloseTimeoutIndicator;
    public static final int poiAlert_nextDistance;
    public static final int poiAlert_nextImage;
    public static final int poiAlert_nextPoi1View;
    public static final int poiAlert_nextPoi2View;
    public static final int poiAlert_nextPoi3View;
    /**
     * poiAlert_nextPois is the constant 2131297008. The three slot ids poiAlert_nextPoi1View to
     * poiAlert_nextPoi3View follow as static-block values 2131297009 to 2131297011.
     */
    public static final int poiAlert_nextPois = 2131297008;
    public static final int poiAlert_nextRootLayout;
    public static final int poiAlert_nextSpeedLimit;
    public static final int poiAlert_normalButtons;
    public static final int poiAlert_normalButtons1;
    public static final int poiAlert_normalButtons2;
    /**
     * The name poiAlert_normalButtonss is used as it stands. Its value 2131297201 differs from
     * poiAlert_normalButtons (2131296989), poiAlert_normalButtons1 (2131297032) and
     * poiAlert_normalButtons2 (2131297042).
     */
    public static final int poiAlert_normalButtonss = 2131297201;
    public static final int poiAlert_notify_speed;
    public static final int poiAlert_notify_text;
    public static final int poiAlert_open = 2131297202;
    public static final int poiAlert_patrol;
    public static final int poiAlert_poiLayout = 2131296994;
    public static final int poiAlert_poiLayout2 = 2131296969;
    /**
     * Unlike the autostop_ stars, these five are set in the static block, to 2131296920 through
     * 2131296924, so they cannot be switch case labels.
     */
    public static final int poiAlert_ratingStar1;
    public static final int poiAlert_ratingStar2;
    public static final int poiAlert_ratingStar3;
    public static final int poiAlert_ratingStar4;
    public static final int poiAlert_ratingStar5;
    public static final int poiAlert_root;
    public static final int poiAlert_rootTop1 = 2131296993;
    public static final int poiAlert_rootTop2;
    public static final int poiAlert_sectionButtons;
    public static final int poiAlert_sectionLayout;
    public static final int poiAlert_sectonText;
    public static final int poiAlert_speedLimit;
    /**
     * poiAlert_speed_c gets 2131297089 and poiAlert_text_speed_c gets 2131297090, both in the
     * static block. They sit apart from poiAlert_speed_camera (2131297034) and its text.
     */
    public static final int poiAlert_speed_c;
    public static final int poiAlert_speed_camera;
    public static final int poiAlert_test;
    public static final int poiAlert_text_accident = 2131297045;
    public static final int poiAlert_text_i = 2131297051;
    public static final int poiAlert_text_inspection = 2131297048;
    public static final int poiAlert_text_mobile_speed_camera = 2131297038;
    public static final int poiAlert_text_patrol = 2131297041;
    public static final int poiAlert_text_speed_c;
    public static final int poiAlert_text_speed_camera = 2131297035;
    public static final int poiAlert_topBar;
    public static final int poiAlert_undercoverButtons;
    public static final int poiAlert_undercoverLayout;
    public static final int poiAlert_unit;
    public static final int poiAlert_userImage = 2131296999;
    public static final int poiAlert_userLayout;
    public static final int poiAlert_userName;
    public static final int poiButton_image;
    public static final int poiButton_name;
    public static final int poiButton_root = 2131297107;
    public static final int poiButton_stats;
    /**
     * poiButtons_ ids are consecutive by position rather than by name: topLayout 2131297169,
     * speedCam 2131297170, mobileSpeedCam 2131297171, patrol 2131297172, bottomLayout 2131297173,
     * accident 2131297174, inspection 2131297175, navi 2131297176, centerLayout 2131297177.
     */
    public static final int poiButtons_accident;
    public static final int poiButtons_bottomLayout = 2131297173;
    public static final int poiButtons_centerLayout = 2131297177;
    public static final int poiButtons_inspection;
    public static final int poiButtons_mobileSpeedCam;
    public static final int poiButtons_navi;
    public static final int poiButtons_patrol;
    public static final int poiButtons_root = 2131297114;
    public static final int poiButtons_speedCam;
    public static final int poiButtons_topLayout = 2131297169;
    /**
     * poiCancel_ ids run from poiCancel_rootLayout (2131296563) to poiCancel_cancelBtn
     * (2131296567). poiCancel_timer, the only blank one, is set to 2131296566.
     */
    public static final int poiCancel_cancelBtn = 2131296567;
    public static final int poiCancel_rootLayout = 2131296563;
    public static final int poiCancel_thx = 2131296565;
    public static final int poiCancel_timer;
    public static final int poiCancel_toast = 2131296564;
    public static final int poiInfo_autostopButtons = 2131296854;
    public static final int poiInfo_autostopExtraInfo;
    public static final int poiInfo_close = 2131296571;
    public static final int poiInfo_margin = 2131296568;
    public static final int poiInfo_navigateToPoi = 2131296570;
    public static final int poiInfo_progressBar;
    public static final int poiInfo_undo = 2131296572;
    public static final int poiInfo_webview;
    public static final int poiItem_amountOfMoney;
    public static final int poiItem_arrow;
    public static final int poiItem_callBtn;
    public static final int poiItem_city;
    public static final int poiItem_distance;
    public static final int poiItem_facebookBtn;
    public static final int poiItem_image;
    public static final int poiItem_name;
    public static final int poiItem_nick;
    public static final int poiItem_peopleCount;
    public static final int poiItem_peopleCountContainer;
    public static final int poiItem_poiName;
    public static final int poiItem_time;
    public static final int poiItem_timeText;
    public static final int poiItem_timeValue;
    public static final int poiItem_userView;
    public static final int poiList_listView;
    /**
     * The poiNotify_ constants are consecutive: root 2131297059, layoutTop1 2131297060, layoutTop2
     * 2131297061, background 2131297062, poiButtons 2131297063.
     */
    public static final int poiNotify_background = 2131297062;
    public static final int poiNotify_layoutTop1 = 2131297060;
    public static final int poiNotify_layoutTop2 = 2131297061;
    public static final int poiNotify_poiButtons = 2131297063;
    public static final int poiNotify_root = 2131297059;
    public static final int poiRating;
    public static final int poiTypeText;
    /**
     * The lower-case poibuttons_ ids (2131296575 to 2131296578) are unrelated to the poiButtons_
     * ids above, so code must use the exact spelling of the prefix.
     */
    public static final int poibuttons_buttonCancel = 2131296578;
    public static final int poibuttons_buttonStart = 2131296577;
    public static final int poibuttons_buttonsLayout = 2131296576;
    public static final int poibuttons_warning = 2131296575;
    /**
     * Preferences entries mostly come as header, control, subheader on consecutive ids. For
     * example, the accident header is 2131296636, preferences_accident is 2131296637 (static
     * block) and its subheader is 2131296638, so only the header and subheader are constants.
     */
    public static final int preferences_accident;
    public static final int preferences_accidentLayout = 2131296635;
    public static final int preferences_accident_header = 2131296636;
    public static final int preferences_accident_subheader = 2131296638;
    public static final int preferences_app_autorun;
    public static final int preferences_app_autorunSeparator;
    public static final int preferences_app_autorun_header = 2131296599;
    public static final int preferences_app_autorun_layout;
    public static final int preferences_app_autorun_subheader = 2131296601;
    public static final int preferences_app_closeLayout;
    public static final int preferences_app_closeSeparator;
    public static final int preferences_app_close_without_check;
    public static final int preferences_app_close_without_check_header = 2131296589;
    public static final int preferences_app_close_without_check_subheader = 2131296591;
    public static final int preferences_app_default_screen;
    public static final int preferences_app_drive_detec_separator;
    public static final int preferences_app_drive_detect_layout;
    public static final int preferences_app_gps_reset_button;
    public static final int preferences_app_gps_reset_header = 2131296610;
    public static final int preferences_app_gps_reset_subheader = 2131296612;
    public static final int preferences_app_icon_color_scheme;
    public static final int preferences_app_map_rotation_auto;
    /**
     * Rotation constants and blanks interleave: check 2131296582 (constant), radioGroup
     * 2131296583, auto 2131296584, portrait 2131296585, landscape 2131296586, the last four set in
     * the static block.
     */
    public static final int preferences_app_map_rotation_check = 2131296582;
    public static final int preferences_app_map_rotation_landscape;
    public static final int preferences_app_map_rotation_portrait;
    public static final int preferences_app_map_rotation_radioGroup;
    public static final int preferences_app_notifySeparator = 2131296592;
    public static final int preferences_app_notify_view_check;
    public static final int preferences_app_notify_view_description = 2131296596;
    public static final int preferences_app_notify_view_layout = 2131296593;
    public static final int preferences_app_notify_view_text = 2131296594;
    public static final int preferences_app_save_battery_check;
    public static final int preferences_app_save_battery_check_header = 2131296607;
    public static final int preferences_app_save_battery_check_subheader = 2131296609;
    public static final int preferences_danger;
    public static final int preferences_dangerLayout = 2131296631;
    public static final int preferences_danger_header = 2131296632;
    public static final int preferences_danger_subheader = 2131296634;
    public static final int preferences_developer_gunshot_check;
    public static final int preferences_developer_gunshot_check_header = 2131296619;
    public static final int preferences_developer_gunshot_check_subheader = 2131296621;
    public static final int preferences_developer_message_type_check;
    public static final int preferences_developer_message_type_check_header = 2131296625;
    public static final int preferences_developer_message_type_check_subheader = 2131296627;
    public static final int preferences_developer_simulator;
    public static final int preferences_developer_simulator_header = 2131296628;
    public static final int preferences_developer_simulator_subheader = 2131296630;
    public static final int preferences_developer_sound_off_check;
    public static final int preferences_developer_sound_off_check_header = 2131296622;
    public static final int preferences_developer_sound_off_check_subheader = 2131296624;
    public static final int preferences_drive_detect;
    public static final int preferences_drive_detect_header = 2131296604;
    public static final int preferences_drive_detect_subheader = 2131296606;
    public static final int preferences_list;
    public static final int preferences_mainLayout = 2131296580;
    public static final int preferences_map_auto_center_check;
    public static final int preferences_map_auto_center_check_header = 2131296654;
    public static final int preferences_map_auto_center_check_subheader = 2131296656;
    public static final int preferences_map_auto_mode_check;
    public static final int preferences_map_auto_mode_check_header = 2131296648;
    public static final int preferences_map_auto_mode_check_subheader = 2131296650;
    public static final int preferences_map_auto_zoom_check;
    public static final int preferences_map_auto_zoom_check_header = 2131296651;
    public static final int preferences_map_auto_zoom_check_subheader = 2131296653;
    public static final int preferences_map_color_scheme;
    public static final int preferences_map_full_screen_check;
    public static final int preferences_map_full_screen_check_header = 2131296657;
    public static final int preferences_map_full_screen_check_subheader = 2131296659;
    /**
     * This triplet breaks the usual order: header 2131296660, subheader 2131296661, then the check
     * at 2131296662, set in the static block.
     */
    public static final int preferences_map_traffic_color_check;
    public static final int preferences_map_traffic_color_header = 2131296660;
    public static final int preferences_map_traffic_color_subheader = 2131296661;
    public static final int preferences_memory_delete_check;
    public static final int preferences_memory_delete_header = 2131296663;
    public static final int preferences_memory_delete_subheader = 2131296665;
    public static final int preferences_navi_ferry_check;
    public static final int preferences_navi_ferry_header = 2131296672;
    public static final int preferences_navi_ferry_subheader = 2131296674;
    public static final int preferences_navi_road_type_quickest;
    public static final int preferences_navi_road_type_recommended;
    public static final int preferences_navi_route_type_radioGroup;
    public static final int preferences_navi_time_mode;
    public static final int preferences_navi_toll_road_check;
    public static final int preferences_navi_toll_road_check_header = 2131296669;
    public static final int preferences_navi_toll_road_check_subheader = 2131296671;
    /**
     * This subheader (2131296679) pairs with preferences_navi_traffic_visibility_check_header
     * (2131296678) and the check (2131296680), even though its name drops the visibility part. A
     * prefix search on the full name misses it.
     */
    public static final int preferences_navi_traffic_check_subheader = 2131296679;
    public static final int preferences_navi_traffic_visibility_check;
    public static final int preferences_navi_traffic_visibility_check_header = 2131296678;
    public static final int preferences_navi_voice_message_check;
    public static final int preferences_navi_voice_message_check_header = 2131296675;
    public static final int preferences_navi_voice_message_check_subheader = 2131296677;
    /**
     * Here the check itself is a constant (2131296682), between its header (2131296681) and
     * subheader (2131296683), so all three can be case labels.
     */
    public static final int preferences_poi_on_road_check = 2131296682;
    public static final int preferences_poi_on_road_check_header = 2131296681;
    public static final int preferences_poi_on_road_check_subheader = 2131296683;
    public static final int preferences_roadWorks;
    public static final int preferences_roadWorksLayout = 2131296639;
    public static final int preferences_roadWorks_header = 2131296640;
    public static final int preferences_roadWorks_subheader = 2131296642;
    public static final int preferences_rotationLayout = 2131296581;
    /**
     * The screen mode radio ids are set in the static block: normal 2131296685, part_dim
     * 2131296686, full_dim 2131296688. Their description constants are 2131296687 and 2131296689.
     */
    public static final int preferences_screen_mode_full_dim;
    public static final int preferences_screen_mode_full_dim_description = 2131296689;
    public static final int preferences_screen_mode_normal;
    public static final int preferences_screen_mode_part_dim;
    public static final int preferences_screen_mode_part_dim_description = 2131296687;
    public static final int preferences_screen_mode_part_dim_directions_header = 2131296693;
    public static final int preferences_screen_mode_part_dim_directions_subheader = 2131296695;
    public static final int preferences_screen_mode_part_dim_more_navi;
    public static final int preferences_screen_mode_part_dim_more_poi;
    public static final int preferences_screen_mode_part_dim_more_poi_header = 2131296690;
    public static final int preferences_screen_mode_part_dim_more_poi_subheader = 2131296692;
    public static final int preferences_sound_audio_channel;
    public static final int preferences_sound_connection_error_check;
    public static final int preferences_sound_connection_error_check_header = 2131296703;
    public static final int preferences_sound_connection_error_check_subheader = 2131296705;
    public static final int preferences_sound_no_gps_check;
    public static final int preferences_sound_no_gps_check_header = 2131296706;
    public static final int preferences_sound_no_gps_check_subheader = 2131296708;
    public static final int preferences_sound_poi_beep_check;
    public static final int preferences_sound_poi_beep_header = 2131296697;
    public static final int preferences_sound_poi_beep_subheader = 2131296699;
    public static final int preferences_sound_poi_double_beep_check;
    public static final int preferences_sound_poi_double_beep_check_header = 2131296700;
    public static final int preferences_sound_poi_double_beep_check_subheader = 2131296702;
    public static final int preferences_sound_speakerphone_check;
    public static final int preferences_sound_speakerphone_check_header = 2131296616;
    public static final int preferences_sound_speakerphone_check_subheader = 2131296618;
    public static final int preferences_stoppedVehicle;
    public static final int preferences_stoppedVehicleLayout = 2131296643;
    public static final int preferences_stoppedVehicle_header = 2131296644;
    public static final int preferences_stoppedVehicle_subheader = 2131296646;
    public static final int progressbar;
    /**
     * ratingStarsContainer (2131296957) and ratingThumbsContainer (2131297075) are separate
     * constants, unrelated in value to the star ids themselves.
     */
    public static final int ratingStarsContainer = 2131296957;
    public static final int ratingThumbsContainer = 2131297075;
    /**
     * recommend_ ids run from recommend_input_container (2131297271) to recommend_recommends_label
     * (2131297281), with et_recommend_nick (2131297272) and btn_recommend (2131297273) numbered
     * inside that range.
     */
    public static final int recommend_info_container = 2131297274;
    public static final int recommend_info_progress = 2131297275;
    public static final int recommend_info_text = 2131297276;
    public static final int recommend_input_container = 2131297271;
    public static final int recommend_pager;
    public static final int recommend_rank_container;
    public static final int recommend_rank_diff;
    public static final int recommend_rank_type;
    public static final int recommend_rank_value;
    public static final int recommend_recommends_label;
    public static final int recommend_recommends_value;
    public static final int regexp = 2131296266;
    public static final int restaurant_discount;
    public static final int right = 2131296262;
    public static final int rootBubble;
    public static final int rootLayout;
    /**
     * All routePoi_ ids are blank and set in the static block, between 2131296934 (routePoi_icon)
     * and 2131296941 (routePoi_rating).
     */
    public static final int routePoi_city;
    public static final int routePoi_container;
    public static final int routePoi_distance;
    public static final int routePoi_icon;
    public static final int routePoi_name;
    public static final int routePoi_rating;
    public static final int routePoi_typeIcon;
    public static final int save_settings_button = 2131296318;
    public static final int scroll;
    public static final int scrollView1 = 2131296347;
    public static final int section_close;
    public static final int selected_view = 2131296265;
    public static final int settings_list;
    /**
     * The simulator_ ids are set in the static block. The screen ids run 2131296716 to 2131296726,
     * and the list row ids (simulator_trackName, simulator_icon, simulator_trackNumber) are
     * 2131296945 to 2131296947.
     */
    public static final int simulator_buttons;
    public static final int simulator_date;
    public static final int simulator_distance;
    public static final int simulator_icon;
    public static final int simulator_info;
    public static final int simulator_launchBtn;
    public static final int simulator_name;
    public static final int simulator_progress;
    public static final int simulator_refreshBtn;
    public static final int simulator_trackDistance;
    public static final int simulator_trackList;
    public static final int simulator_trackName;
    public static final int simulator_trackNumber;
    public static final int slidingmenumain = 2131297064;
    /**
     * speedLimitTv is set to 2131297066 in the static block, one above the constant speedLimitView
     * at 2131297065.
     */
    public static final int speedLimitTv;
    public static final int speedLimitView = 2131297065;
    public static final int speed_unit = 2131297183;
    public static final int speed_value = 2131297182;
    /**
     * statistics_ constants are numbered by position, not by name: statistics_today 2131297284
     * comes first, then the save divider, container and button (2131297285 to 2131297287), with
     * the chart view last at 2131297295.
     */
    public static final int statistics_chartButton = 2131297291;
    public static final int statistics_chartContainer = 2131297292;
    public static final int statistics_chartView = 2131297295;
    public static final int statistics_last10Button = 2131297293;
    public static final int statistics_last10days = 2131297288;
    public static final int statistics_last30Button = 2131297294;
    public static final int statistics_last30days = 2131297289;
    public static final int statistics_saveBtn = 2131297287;
    public static final int statistics_save_container = 2131297286;
    public static final int statistics_save_divider = 2131297285;
    public static final int statistics_today = 2131297284;
    public static final int statistics_total = 2131297290;
    public static final int stats_avg_speed;
    public static final int stats_closeBtn;
    public static final int stats_distance;
    public static final int stats_listView;
    public static final int stats_time;
    public static final int summaryMap_btnGuides = 2131296729;
    public static final int summaryMap_btnRouteEdit = 2131296730;
    public static final int summaryMap_buttons = 2131296727;
    public static final int sv_container;
    public static final int swipe_container;
    /**
     * sysInfo_root (2131297184) and sysInfo_diodesAndStat (2131297185) are constants. The
     * following sysInfo_ ids, set in the static block, run to sysInfo_settingsButton at
     * 2131297199, with constants such as sysInfo_banner (2131297195) interleaved.
     */
    public static final int sysInfo_banner = 2131297195;
    public static final int sysInfo_diodesAndStat = 2131297185;
    public static final int sysInfo_distanceLayout;
    public static final int sysInfo_menu;
    public static final int sysInfo_noConnectionTextView;
    public static final int sysInfo_noConnectionView;
    public static final int sysInfo_poiArrow;
    public static final int sysInfo_poiDistanceText;
    public static final int sysInfo_poiDistanceUnit;
    public static final int sysInfo_poiImage;
    public static final int sysInfo_poiView;
    public static final int sysInfo_root = 2131297184;
    public static final int sysInfo_settingsButton;
    public static final int sysInfo_speed;
    public static final int text;
    /**
     * The capitalised textMessage_content (2131297200) is a different field from the textmessage_
     * ids (2131296731 to 2131296738). Java names are case-sensitive, so the two prefixes never
     * match each other.
     */
    public static final int textMessage_content = 2131297200;
    public static final int textView2 = 2131296492;
    public static final int textmessage_buttonView = 2131296734;
    public static final int textmessage_closeBtn = 2131296736;
    public static final int textmessage_header;
    public static final int textmessage_icon;
    public static final int textmessage_main = 2131296731;
    public static final int textmessage_pageBtn;
    public static final int textmessage_scrollView = 2131296737;
    public static final int textmessage_text;
    public static final int textmessage_thanks_icon = 2131296741;
    /**
     * thanks_ ids come in two sets: row ids set in the static block (thanks_icon 2131296948 to
     * thanks_time 2131296951) and summary constants from thanks_in_month (2131297296) to
     * thanks_messages (2131297301).
     */
    public static final int thanks_date;
    public static final int thanks_divider;
    public static final int thanks_icon;
    public static final int thanks_in_month = 2131297296;
    public static final int thanks_in_month_label = 2131297297;
    public static final int thanks_list;
    public static final int thanks_messages = 2131297301;
    public static final int thanks_time;
    public static final int thanks_total = 2131297298;
    public static final int thanks_total_label = 2131297299;
    public static final int thanks_user;
    public static final int title;
    /**
     * to is the constant 2131296410, which falls inside the geocode_ range between
     * geocode_menuwra_edit (2131296409) and forwardButton (2131296411).
     */
    public static final int to = 2131296410;
    public static final int top = 2131296282;
    public static final int topPanel = 2131296798;
    public static final int trackButton = 2131296426;
    /**
     * Apart from track_rateButton (2131296835) and track_userYNick (2131296857), the track_ ids
     * are set in the static block, starting at track_userAsNick (2131296825).
     */
    public static final int track_amountOfMoney;
    public static final int track_buttonsAcceptLayout;
    public static final int track_buttonsLayout;
    public static final int track_buttonsProfileLayout;
    public static final int track_callButton;
    public static final int track_date;
    public static final int track_hour;
    public static final int track_people;
    public static final int track_profileButton;
    public static final int track_rateButton = 2131296835;
    public static final int track_route;
    public static final int track_userAsNick;
    public static final int track_userRating;
    public static final int track_userYNick = 2131296857;
    public static final int trafficInfo_closeButton = 2131296749;
    public static final int trafficInfo_layout;
    public static final int trafficInfo_scroll = 2131296746;
    public static final int trafficInfo_textMapColor = 2131296747;
    public static final int trafficInfo_textNaviColor = 2131296750;
    public static final int trafficInfo_textSpeed = 2131296751;
    /**
     * The traffic_info_ ids are consecutive per item: traffic_info_layout_color_1 2131297067,
     * traffic_info_layout_1 2131297068, traffic_info_color_1 2131297069, then the same three for
     * item 2 at 2131297070 to 2131297072, and the speed at 2131297073.
     */
    public static final int traffic_info_color_1;
    public static final int traffic_info_color_2;
    public static final int traffic_info_layout_1 = 2131297068;
    public static final int traffic_info_layout_2 = 2131297071;
    public static final int traffic_info_layout_color_1;
    public static final int traffic_info_layout_color_2;
    public static final int traffic_info_speed;
    public static final int trip_buttons;
    public static final int tv_stats_online;
    public static final int tv_user_nick = 2131297237;
    /**
     * undercover_header, undercover_main and undercover_main_2 are constants (2131296754 to
     * 2131296756). The close button and info ids that follow are set later, up to
     * undercoverNotifyLayout at 2131296761.
     */
    public static final int undercoverItemName;
    public static final int undercoverNotifyLayout;
    public static final int undercover_button_close;
    public static final int undercover_close;
    public static final int undercover_header = 2131296754;
    public static final int undercover_infoArrow;
    public static final int undercover_infoDistance;
    public static final int undercover_infoType;
    public static final int undercover_main = 2131296755;
    public static final int undercover_main_2 = 2131296756;
    public static final int undercover_name;
    public static final int userInfo_avatar = 2131296955;
    public static final int userInfo_mainLayout = 2131296295;
    public static final int userInfo_nickValue = 2131296956;
    /**
     * user_rating (2131297238) is a constant separate from the five entries user_rating_1 to
     * user_rating_5, which are set to 2131297205 to 2131297209 in the static block.
     * user_rating_container is 2131297204.
     */
    public static final int user_rating = 2131297238;
    public static final int user_rating_1;
    public static final int user_rating_2;
    public static final int user_rating_3;
    public static final int user_rating_4;
    public static final int user_rating_5;
    public static final int user_rating_container = 2131297204;
    public static final int value;
    public static final int view_bubble;
    public static final int view_map_grid_firstRow;
    public static final int view_map_grid_secondRow;
    public static final int view_map_grid_thirdRow;
    public static final int view_poi_buttons_landscape_layout = 2131296446;
    public static final int view_poi_buttons_layout = 2131297115;
    /**
     * vitay_ constants cluster near 2131297246 to 2131297256, while the blank vitay_ ids get
     * values from 2131296540 to 2131296554 in the static block.
     */
    public static final int vitay_banner = 2131297256;
    public static final int vitay_banner_container = 2131297255;
    public static final int vitay_banner_image;
    public static final int vitay_barcode;
    public static final int vitay_button_remove_card;
    public static final int vitay_button_send = 2131297250;
    public static final int vitay_button_vote;
    public static final int vitay_card_incorrect = 2131297251;
    public static final int vitay_card_input = 2131297249;
    public static final int vitay_card_input_container = 2131297248;
    public static final int vitay_card_number;
    public static final int vitay_community_header;
    public static final int vitay_community_image;
    public static final int vitay_community_points;
    public static final int vitay_from_start;
    public static final int vitay_get_card = 2131297254;
    public static final int vitay_gift_image;
    public static final int vitay_last_month;
    public static final int vitay_register_container = 2131297247;
    public static final int vitay_terms;
    public static final int vitay_terms_checkbox = 2131297252;
    public static final int vitay_terms_link = 2131297253;
    public static final int vitay_this_month;
    public static final int vitay_this_month_left;
    /**
     * vitay_warning is the constant 2131296555, next to the static-block vitay_terms (2131296554)
     * rather than to the other vitay_ constants.
     */
    public static final int vitay_warning = 2131296555;
    public static final int vitay_your_points = 2131297246;
    /**
     * webInfo_ ids are set in the static block in the order rootView 2131296762, actionbar
     * 2131296763, webView 2131296764, progress 2131296765. The webview_ and webView_ ids continue
     * from 2131296766.
     */
    public static final int webInfo_actionbar;
    public static final int webInfo_progress;
    public static final int webInfo_rootView;
    public static final int webInfo_webView;
    public static final int webUrl = 2131296275;
    public static final int webView_buttonLayout = 2131296768;
    public static final int webView_closeButton;
    public static final int webView_goBackButton;
    public static final int webview_progressbar;
    public static final int webview_webview;
    /**
     * widget_ ids follow layout order rather than name order, from widget_main (2131297217) to
     * widget_button_customize (2131297235). Each move control is a container, a button and a label
     * on consecutive ids, for example 2131297226 to 2131297228 for move up.
     */
    public static final int widget_button = 2131297224;
    public static final int widget_button_container = 2131297223;
    public static final int widget_button_customize;
    /**
     * widget_button_icon is the constant 2131296543, far below the other widget_ ids, so numeric
     * ranges are no guide to which ids belong together.
     */
    public static final int widget_button_icon = 2131296543;
    public static final int widget_button_label_move_down = 2131297231;
    public static final int widget_button_label_move_up = 2131297228;
    public static final int widget_button_label_visibility;
    public static final int widget_button_move_down = 2131297230;
    public static final int widget_button_move_down_container;
    public static final int widget_button_move_up = 2131297227;
    public static final int widget_button_move_up_container;
    public static final int widget_button_visibility;
    public static final int widget_button_visibility_container;
    public static final int widget_collapse = 2131297221;
    public static final int widget_content = 2131297222;
    public static final int widget_controls = 2131297225;
    public static final int widget_header = 2131297219;
    public static final int widget_header_container = 2131297218;
    public static final int widget_header_icon = 2131297220;
    public static final int widget_main = 2131297217;
    /**
     * widgets is blank and set to 2131296370 in the static block, unrelated to the widget_ values
     * near 2131297217.
     */
    public static final int widgets;

    static {
        // Runs once, when the class is first initialized, and the JVM completes it before any
        // thread can read these fields. Each blank final above must be assigned exactly once here:
        // a missing or a second assignment is a compile error. The order of the lines does not
        // matter, because each one stores a literal and none reads another field.
        about_changeLog = 2131296304;
        about_version = 2131296297;
        about_versionFullName = 2131296298;
        actionbar = 2131296317;
        actionbar_extraButton = 2131296287;
        actionbar_next = 2131296294;
        actionbar_prev = 2131296293;
        actionbar_title = 2131296286;
        activity_thanks_root = 2131296740;
        ads_alert_arrow = 2131296964;
        ads_alert_arrow_layout = 2131296963;
        ads_alert_banner = 2131296967;
        ads_alert_distance = 2131296965;
        ads_alert_image = 2131296962;
        autorun_checkbox = 2131296321;
        autorun_layout = 2131296319;
        autostop_amountOfMoney = 2131296986;
        autostop_amountOfMoneyContainer = 2131296997;
        autostop_btn_currentLocation = 2131296774;
        autostop_buttonsLayout = 2131296780;
        autostop_call = 2131296977;
        autostop_city = 2131296972;
        autostop_closeBtn = 2131296975;
        autostop_facebookBtn = 2131296976;
        autostop_listEmpty = 2131296326;
        autostop_peopleCount = 2131296988;
        autostop_peopleCountContainer = 2131296987;
        autostop_progressView = 2131296327;
        autostop_saveButton = 2131296781;
        autostop_title = 2131296843;
        autostop_tracksList = 2131296325;
        autostop_tripDate = 2131296777;
        autostop_tripFrom = 2131296773;
        autostop_tripTime = 2131296778;
        autostop_tripTo = 2131296776;
        autostop_username = 2131296874;
        // btn_navi and btn_report get 2131296369 and 2131296368 here, next to widgets (2131296370)
        // rather than to btn_search (2131296779).
        btn_navi = 2131296369;
        btn_report = 2131296368;
        btn_search = 2131296779;
        bubble_discount_text = 2131297084;
        bubble_image = 2131297082;
        bubble_text = 2131297085;
        button_export = 2131296796;
        button_import = 2131296797;
        button_retry = 2131296557;
        carpark_hours_content = 2131296341;
        carpark_paymentApps = 2131296345;
        carpark_payment_title = 2131296344;
        carpark_price_content = 2131296343;
        carpark_zone_title = 2131296339;
        center_layout = 2131297024;
        changeMap_coords = 2131296351;
        changeMap_descriptionText = 2131296349;
        changeMap_emailText = 2131296350;
        changeMap_placeText = 2131296348;
        changeMap_progressBack = 2131296352;
        changeMap_progressFront = 2131296353;
        changesMap_notifyButton = 2131296960;
        close_auto_check_box = 2131296357;
        customize_save_button = 2131296373;
        customize_save_container = 2131296365;
        dangerIcon = 2131296792;
        dangerLayout = 2131296791;
        dangerName = 2131296793;
        dangerNotifyLayout = 2131296361;
        destination_expandableList = 2131296401;
        dialog_amount_money = 2131296818;
        dialog_people_count = 2131296817;
        dialog_trackName = 2131296803;
        driveDetect_checkbox = 2131296324;
        driveDetect_layout = 2131296322;
        emptyList = 2131296753;
        error_container = 2131296556;
        et_search = 2131296367;
        extra_layout = 2131296455;
        friends_more = 2131297270;
        fvinfo_button_edit = 2131296388;
        fvinfo_button_new = 2131296382;
        fvinfo_city = 2131296385;
        fvinfo_input_city = 2131296394;
        fvinfo_input_name = 2131296390;
        fvinfo_input_nip = 2131296391;
        fvinfo_input_postal_code = 2131296393;
        fvinfo_input_registration_plate = 2131296395;
        fvinfo_input_street = 2131296392;
        fvinfo_list = 2131296380;
        fvinfo_name = 2131296383;
        fvinfo_nip = 2131296386;
        fvinfo_registration_plate = 2131296387;
        fvinfo_remove_button = 2131296859;
        fvinfo_street = 2131296384;
        // These assignments give the geocodeList_ texts their out-of-order values. Moving any of
        // these into its declaration would turn it into a compile-time constant, and callers would
        // then hold copies of the value.
        geocodeList_arrow = 2131296890;
        geocodeList_autocompleteLayout = 2131296893;
        geocodeList_distance = 2131296891;
        geocodeList_poiType = 2131296887;
        geocodeList_text_1 = 2131296892;
        geocodeList_text_2 = 2131296889;
        geocodeList_text_3 = 2131296888;
        geocodeList_text_4 = 2131296895;
        geocodeList_text_5 = 2131296894;
        geocodeResult_infoPanel = 2131296413;
        geocode_clearEdit = 2131296399;
        geocode_description = 2131296374;
        geocode_edit = 2131296397;
        geocode_error = 2131296883;
        geocode_favourites = 2131296419;
        geocode_favouritesEdit = 2131296420;
        geocode_ferry = 2131296418;
        geocode_header = 2131296880;
        geocode_header_icon = 2131296881;
        geocode_header_text = 2131296882;
        geocode_image = 2131296879;
        geocode_menu_export = 2131296407;
        geocode_progress = 2131296400;
        geocode_routeTypeList = 2131296416;
        geocode_similar = 2131296885;
        geocode_text1 = 2131296375;
        geocode_text2 = 2131296376;
        geocode_text3 = 2131296377;
        geocode_text4 = 2131296378;
        geocode_text5 = 2131296379;
        geocode_text_error = 2131296884;
        geocode_tollRoad = 2131296417;
        geocode_voiceSearch = 2131296398;
        gpsStatus_image = 2131296429;
        guide_bottomText = 2131297147;
        guide_exitNumber = 2131297149;
        guide_guideImage = 2131297146;
        guide_mainGuideLayout = 2131297145;
        guide_nextGuideImage = 2131297143;
        guide_nextGuideLayout = 2131297142;
        guide_progress = 2131297148;
        guide_routeNumber = 2131297144;
        guides_list = 2131296431;
        highway_button_close = 2131296437;
        highway_emergency_logo = 2131296436;
        highway_header = 2131296434;
        highway_info = 2131296435;
        highway_logo = 2131296432;
        highway_sign = 2131296433;
        imageIcon = 2131296799;
        info = 2131296328;
        informButton_image = 2131296808;
        informButton_root = 2131296807;
        informButton_text = 2131296809;
        itemsCol1 = 2131296362;
        itemsCol2 = 2131296363;
        last_recommendations = 2131297259;
        layout_default_screen = 2131296614;
        listGeocodeChild_button = 2131296867;
        listGeocodeChild_buttonDelete = 2131296865;
        listGeocodeChild_buttonDown = 2131296872;
        listGeocodeChild_buttonEdit = 2131296868;
        listGeocodeChild_buttonShowOnMap = 2131296869;
        listGeocodeChild_buttonUp = 2131296871;
        listGeocodeChild_buttonsMap = 2131296866;
        listGeocodeChild_buttonsRearrange = 2131296870;
        listGeocodeChild_image = 2131296860;
        listGeocodeChild_text1 = 2131296861;
        listGeocodeChild_text2 = 2131296862;
        listGeocodeChild_text3 = 2131296863;
        listGeocodeChild_text4 = 2131296864;
        listGeocodeGroup_count = 2131296878;
        listGeocodeGroup_image = 2131296877;
        listGeocodeGroup_name = 2131296876;
        listMenu_extraData = 2131296907;
        listMenu_groupName = 2131296909;
        listMenu_image = 2131296904;
        listMenu_name = 2131296905;
        listMenu_stat = 2131296910;
        list_guide_distance = 2131296900;
        list_guide_image = 2131296897;
        list_guide_road_number = 2131296898;
        list_guide_text = 2131296899;
        list_message_container = 2131296823;
        list_message_title = 2131296824;
        list_setting_image = 2131296942;
        list_setting_name = 2131296943;
        list_trip_acceptButton = 2131296841;
        list_trip_cancelButton = 2131296842;
        list_trip_message_count = 2131296828;
        list_trip_removeButton = 2131296829;
        loading = 2131296371;
        lv_search = 2131296372;
        main_banner = 2131296449;
        main_poiButtons = 2131297117;
        main_poi_buttons_layout = 2131296445;
        main_root = 2131296442;
        main_sysInfo = 2131296443;
        map_buttons = 2131296452;
        // map_center gets 2131297305 here, between the constants map_zoomIn (2131297304) and
        // map_zoomOut (2131297306), which are also assigned in this block.
        map_center = 2131297305;
        map_changesButton = 2131297120;
        map_endNavi = 2131296453;
        map_favouriteButton = 2131297119;
        map_mapInfo = 2131296456;
        map_mapInfoText = 2131296457;
        map_mapView = 2131296447;
        map_menuLayout = 2131296458;
        map_menuPager = 2131297124;
        map_naviButton = 2131297135;
        map_naviButtonLayout = 2131297136;
        map_naviGuideButton = 2131297137;
        map_naviStatsLayout = 2131296728;
        map_naviStatsTextLayout = 2131297138;
        map_navigateToButton = 2131297118;
        map_navigateToLayout = 2131296454;
        map_navistats_distance = 2131297134;
        map_navistats_text = 2131297139;
        map_navistats_time = 2131297133;
        map_notifyButton = 2131296459;
        map_settings = 2131297303;
        map_speedView = 2131297132;
        map_stats = 2131297302;
        map_trackStatsDiode = 2131296448;
        map_zoomIn = 2131297304;
        map_zoomOut = 2131297306;
        messageInfo_closeButton = 2131296467;
        messageInfo_messageNumber = 2131296465;
        messageInfo_readButton = 2131296466;
        messageInfo_title = 2131296464;
        message_date = 2131296914;
        message_image = 2131296913;
        message_progress = 2131296461;
        message_time = 2131296915;
        message_title = 2131296911;
        message_webView = 2131296460;
        messagesPager = 2131296468;
        messages_listView = 2131296469;
        messages_noMessagesView = 2131296471;
        messages_separator = 2131296470;
        minimap_minimapView = 2131296820;
        minimap_progressBar = 2131296821;
        minimap_zoomIn = 2131296472;
        minimap_zoomOut = 2131296473;
        newPoi_descriptionText = 2131296495;
        newPoi_emailText = 2131296496;
        newPoi_gpsInfo = 2131296497;
        newPoi_nameText = 2131296494;
        newPoi_preview = 2131296491;
        newPoi_previewLayout = 2131296489;
        newPoi_progress1 = 2131296498;
        newPoi_progress2 = 2131296499;
        newPoi_rating = 2131296493;
        newPoi_statusText = 2131296500;
        new_messages_number = 2131297188;
        pane = 2131296713;
        paymentApp = 2131296822;
        phoneNumber = 2131297162;
        phoneNumberText = 2131297161;
        poiAlertActivity_image = 2131296560;
        poiAlert_arrow = 2131296979;
        poiAlert_autostopButtons = 2131297006;
        poiAlert_autostopExtraInfo = 2131296985;
        poiAlert_autostopLayout = 2131296996;
        poiAlert_buttonTopLeft = 2131296983;
        poiAlert_buttonTopLeftCollapsed = 2131297007;
        poiAlert_buttonTopRight = 2131296978;
        poiAlert_buttons = 2131296974;
        poiAlert_cancel = 2131296992;
        poiAlert_close = 2131296990;
        poiAlert_closeTimeoutIndicator = 2131297005;
        poiAlert_confirm = 2131296991;
        poiAlert_danger = 2131297044;
        poiAlert_distance = 2131296981;
        poiAlert_distanceContainer = 2131296980;
        poiAlert_image = 2131296984;
        poiAlert_image2 = 2131297053;
        poiAlert_imageApp = 2131297052;
        poiAlert_imageRight = 2131297056;
        poiAlert_image_cancel = 2131297050;
        poiAlert_inspection = 2131297047;
        poiAlert_lastNotify = 2131297001;
        poiAlert_layoutTop1 = 2131296968;
        poiAlert_layoutTop2 = 2131297021;
        poiAlert_layout_scroll = 2131297030;
        poiAlert_mobile_speed_camera = 2131297037;
        poiAlert_nextArrow = 2131297015;
        poiAlert_nextCloseTimeoutIndicator = 2131297017;
        poiAlert_nextDistance = 2131297016;
        poiAlert_nextImage = 2131297014;
        poiAlert_nextPoi1View = 2131297009;
        poiAlert_nextPoi2View = 2131297010;
        poiAlert_nextPoi3View = 2131297011;
        poiAlert_nextRootLayout = 2131297012;
        poiAlert_nextSpeedLimit = 2131297013;
        poiAlert_normalButtons = 2131296989;
        poiAlert_normalButtons1 = 2131297032;
        poiAlert_normalButtons2 = 2131297042;
        poiAlert_notify_speed = 2131297029;
        poiAlert_notify_text = 2131297028;
        poiAlert_patrol = 2131297040;
        // The poiAlert_ stars receive 2131296920 to 2131296924. Changing one here needs only this
        // class rebuilt, because callers read the field at run time instead of holding a copy.
        poiAlert_ratingStar1 = 2131296920;
        poiAlert_ratingStar2 = 2131296921;
        poiAlert_ratingStar3 = 2131296922;
        poiAlert_ratingStar4 = 2131296923;
        poiAlert_ratingStar5 = 2131296924;
        poiAlert_root = 2131297022;
        poiAlert_rootTop2 = 2131297004;
        poiAlert_sectionButtons = 2131297054;
        poiAlert_sectionLayout = 2131297002;
        poiAlert_sectonText = 2131297003;
        poiAlert_speedLimit = 2131296995;
        poiAlert_speed_c = 2131297089;
        poiAlert_speed_camera = 2131297034;
        poiAlert_test = 2131297031;
        poiAlert_text_speed_c = 2131297090;
        poiAlert_topBar = 2131296970;
        poiAlert_undercoverButtons = 2131297026;
        poiAlert_undercoverLayout = 2131297025;
        poiAlert_unit = 2131296982;
        poiAlert_userLayout = 2131296998;
        poiAlert_userName = 2131297000;
        poiButton_image = 2131297166;
        poiButton_name = 2131297167;
        poiButton_stats = 2131297168;
        poiButtons_accident = 2131297174;
        poiButtons_inspection = 2131297175;
        poiButtons_mobileSpeedCam = 2131297171;
        poiButtons_navi = 2131297176;
        poiButtons_patrol = 2131297172;
        poiButtons_speedCam = 2131297170;
        poiCancel_timer = 2131296566;
        poiInfo_autostopExtraInfo = 2131296852;
        poiInfo_progressBar = 2131296573;
        poiInfo_webview = 2131296569;
        poiItem_amountOfMoney = 2131296853;
        poiItem_arrow = 2131296846;
        poiItem_callBtn = 2131296856;
        poiItem_city = 2131296851;
        poiItem_distance = 2131296845;
        poiItem_facebookBtn = 2131296855;
        poiItem_image = 2131296844;
        poiItem_name = 2131296848;
        poiItem_nick = 2131296917;
        poiItem_peopleCount = 2131296850;
        poiItem_peopleCountContainer = 2131296849;
        poiItem_poiName = 2131296925;
        poiItem_time = 2131296918;
        poiItem_timeText = 2131297020;
        poiItem_timeValue = 2131297019;
        poiItem_userView = 2131296847;
        poiList_listView = 2131296574;
        poiRating = 2131296919;
        poiTypeText = 2131296800;
        preferences_accident = 2131296637;
        preferences_app_autorun = 2131296600;
        preferences_app_autorunSeparator = 2131296597;
        preferences_app_autorun_layout = 2131296598;
        preferences_app_closeLayout = 2131296588;
        preferences_app_closeSeparator = 2131296587;
        preferences_app_close_without_check = 2131296590;
        preferences_app_default_screen = 2131296615;
        preferences_app_drive_detec_separator = 2131296602;
        preferences_app_drive_detect_layout = 2131296603;
        preferences_app_gps_reset_button = 2131296611;
        preferences_app_icon_color_scheme = 2131296613;
        preferences_app_map_rotation_auto = 2131296584;
        preferences_app_map_rotation_landscape = 2131296586;
        preferences_app_map_rotation_portrait = 2131296585;
        preferences_app_map_rotation_radioGroup = 2131296583;
        preferences_app_notify_view_check = 2131296595;
        preferences_app_save_battery_check = 2131296608;
        preferences_danger = 2131296633;
        preferences_developer_gunshot_check = 2131296620;
        preferences_developer_message_type_check = 2131296626;
        preferences_developer_simulator = 2131296629;
        preferences_developer_sound_off_check = 2131296623;
        preferences_drive_detect = 2131296605;
        preferences_list = 2131296579;
        preferences_map_auto_center_check = 2131296655;
        preferences_map_auto_mode_check = 2131296649;
        preferences_map_auto_zoom_check = 2131296652;
        preferences_map_color_scheme = 2131296647;
        preferences_map_full_screen_check = 2131296658;
        preferences_map_traffic_color_check = 2131296662;
        preferences_memory_delete_check = 2131296664;
        preferences_navi_ferry_check = 2131296673;
        // The quickest road type is 2131296667 and the recommended one is 2131296668, both just
        // after their radio group at 2131296666.
        preferences_navi_road_type_quickest = 2131296667;
        preferences_navi_road_type_recommended = 2131296668;
        preferences_navi_route_type_radioGroup = 2131296666;
        preferences_navi_time_mode = 2131296684;
        preferences_navi_toll_road_check = 2131296670;
        preferences_navi_traffic_visibility_check = 2131296680;
        preferences_navi_voice_message_check = 2131296676;
        preferences_roadWorks = 2131296641;
        preferences_screen_mode_full_dim = 2131296688;
        preferences_screen_mode_normal = 2131296685;
        preferences_screen_mode_part_dim = 2131296686;
        preferences_screen_mode_part_dim_more_navi = 2131296694;
        preferences_screen_mode_part_dim_more_poi = 2131296691;
        preferences_sound_audio_channel = 2131296696;
        preferences_sound_connection_error_check = 2131296704;
        preferences_sound_no_gps_check = 2131296707;
        preferences_sound_poi_beep_check = 2131296698;
        preferences_sound_poi_double_beep_check = 2131296701;
        preferences_sound_speakerphone_check = 2131296617;
        preferences_stoppedVehicle = 2131296645;
        progressbar = 2131296558;
        recommend_pager = 2131297258;
        recommend_rank_container = 2131297257;
        recommend_rank_diff = 2131297278;
        recommend_rank_type = 2131297279;
        recommend_rank_value = 2131297277;
        recommend_recommends_label = 2131297281;
        recommend_recommends_value = 2131297280;
        restaurant_discount = 2131296937;
        rootBubble = 2131297081;
        rootLayout = 2131296933;
        routePoi_city = 2131296936;
        routePoi_container = 2131296938;
        routePoi_distance = 2131296935;
        routePoi_icon = 2131296934;
        routePoi_name = 2131296940;
        routePoi_rating = 2131296941;
        routePoi_typeIcon = 2131296939;
        scroll = 2131296389;
        section_close = 2131297055;
        settings_list = 2131296958;
        simulator_buttons = 2131296723;
        simulator_date = 2131296721;
        simulator_distance = 2131296720;
        simulator_icon = 2131296946;
        simulator_info = 2131296718;
        simulator_launchBtn = 2131296726;
        simulator_name = 2131296719;
        simulator_progress = 2131296724;
        simulator_refreshBtn = 2131296725;
        simulator_trackDistance = 2131296722;
        simulator_trackList = 2131296716;
        simulator_trackName = 2131296945;
        simulator_trackNumber = 2131296947;
        speedLimitTv = 2131297066;
        stats_avg_speed = 2131296744;
        stats_closeBtn = 2131296745;
        stats_distance = 2131296742;
        stats_listView = 2131296752;
        stats_time = 2131296743;
        sv_container = 2131296364;
        swipe_container = 2131296715;
        sysInfo_distanceLayout = 2131297190;
        sysInfo_menu = 2131297186;
        sysInfo_noConnectionTextView = 2131297198;
        sysInfo_noConnectionView = 2131297197;
        sysInfo_poiArrow = 2131297189;
        sysInfo_poiDistanceText = 2131297191;
        sysInfo_poiDistanceUnit = 2131297192;
        sysInfo_poiImage = 2131297193;
        sysInfo_poiView = 2131297196;
        sysInfo_settingsButton = 2131297199;
        sysInfo_speed = 2131297194;
        text = 2131296811;
        textmessage_header = 2131296733;
        textmessage_icon = 2131296732;
        textmessage_pageBtn = 2131296735;
        textmessage_text = 2131296738;
        thanks_date = 2131296950;
        thanks_divider = 2131297300;
        thanks_icon = 2131296948;
        thanks_list = 2131296739;
        thanks_time = 2131296951;
        thanks_user = 2131296949;
        title = 2131296785;
        track_amountOfMoney = 2131296833;
        track_buttonsAcceptLayout = 2131296839;
        track_buttonsLayout = 2131296834;
        track_buttonsProfileLayout = 2131296836;
        track_callButton = 2131296837;
        track_date = 2131296831;
        track_hour = 2131296832;
        track_people = 2131296826;
        track_profileButton = 2131296838;
        track_route = 2131296830;
        track_userAsNick = 2131296825;
        track_userRating = 2131296827;
        trafficInfo_layout = 2131296748;
        traffic_info_color_1 = 2131297069;
        traffic_info_color_2 = 2131297072;
        traffic_info_layout_color_1 = 2131297067;
        traffic_info_layout_color_2 = 2131297070;
        traffic_info_speed = 2131297073;
        trip_buttons = 2131296858;
        tv_stats_online = 2131297131;
        undercoverItemName = 2131297074;
        undercoverNotifyLayout = 2131296761;
        undercover_button_close = 2131296757;
        undercover_close = 2131297027;
        undercover_infoArrow = 2131296759;
        undercover_infoDistance = 2131296760;
        undercover_infoType = 2131296758;
        undercover_name = 2131297018;
        // The five user rating ids are assigned consecutively, 2131297205 to 2131297209, directly
        // after the constant user_rating_container at 2131297204.
        user_rating_1 = 2131297205;
        user_rating_2 = 2131297206;
        user_rating_3 = 2131297207;
        user_rating_4 = 2131297208;
        user_rating_5 = 2131297209;
        value = 2131296819;
        view_bubble = 2131296450;
        view_map_grid_firstRow = 2131297121;
        view_map_grid_secondRow = 2131297122;
        view_map_grid_thirdRow = 2131297123;
        vitay_banner_image = 2131296553;
        vitay_barcode = 2131296540;
        vitay_button_remove_card = 2131296542;
        vitay_button_vote = 2131296547;
        vitay_card_number = 2131296541;
        vitay_community_header = 2131296545;
        vitay_community_image = 2131296544;
        vitay_community_points = 2131296546;
        vitay_from_start = 2131296550;
        vitay_gift_image = 2131296551;
        vitay_last_month = 2131296549;
        vitay_terms = 2131296554;
        vitay_this_month = 2131296548;
        vitay_this_month_left = 2131296552;
        webInfo_actionbar = 2131296763;
        webInfo_progress = 2131296765;
        webInfo_rootView = 2131296762;
        webInfo_webView = 2131296764;
        webView_closeButton = 2131296770;
        webView_goBackButton = 2131296769;
        webview_progressbar = 2131296766;
        webview_webview = 2131296767;
        widget_button_customize = 2131297235;
        widget_button_label_visibility = 2131297234;
        widget_button_move_down_container = 2131297229;
        widget_button_move_up_container = 2131297226;
        widget_button_visibility = 2131297233;
        widget_button_visibility_container = 2131297232;
        // Last assignment in the block. Once the block finishes, every blank final above holds its
        // value for the life of the class loader, and no code can change it.
        widgets = 2131296370;
    }
}
