/*
 * Holds 139 public static final int constants whose values run without a gap from 2131034112 to
 * 2131034250, one step per name in ASCII order of the names. As compile-time constants they are
 * copied into any class that reads them, so changing one needs those classes recompiled. Because
 * the values are consecutive, a value's offset from the first gives its place in the list:
 * undercover_volkswagen is 2131034250 − 2131034112 = 138, the last of 139.
 */
package pl.lorletix.yanosik.mobi.android.resources;

/**
 * Final and made only of static fields, so it is read through the class name and never needs an
 * instance.
 */
public final class Sounds {
    /**
     * Lowest value; each following constant is exactly one higher, so a range check from
     * 2131034112 to 2131034250 covers every name in this class.
     */
    public static final int accident = 2131034112;
    public static final int accident_notify = 2131034113;
    public static final int autostopowicz = 2131034114;
    public static final int autostopowiczka = 2131034115;
    public static final int beep_start_inform = 2131034116;
    public static final int changelog_android = 2131034117;
    public static final int changelog_android_last = 2131034118;
    public static final int changelog_blackberry = 2131034119;
    public static final int changelog_blackberry_last = 2131034120;
    public static final int connection_error = 2131034121;
    /**
     * The d-prefixed names sort as text, not as numbers, so d1000 at 2131034123 comes before d200
     * at 2131034125 and d50 gets 2131034129, after d400; code that walks these values in order
     * meets that text order.
     */
    public static final int d100 = 2131034122;
    public static final int d1000 = 2131034123;
    public static final int d1500 = 2131034124;
    public static final int d200 = 2131034125;
    public static final int d2000 = 2131034126;
    public static final int d300 = 2131034127;
    public static final int d400 = 2131034128;
    public static final int d50 = 2131034129;
    public static final int d500 = 2131034130;
    public static final int d600 = 2131034131;
    public static final int d700 = 2131034132;
    public static final int d800 = 2131034133;
    public static final int d900 = 2131034134;
    /**
     * danger follows d900 because a digit sorts before a letter, and its value picks up at
     * 2131034135 without a gap.
     */
    public static final int danger = 2131034135;
    public static final int danger_notify = 2131034136;
    public static final int danger_unconfirmed = 2131034137;
    public static final int double_beep = 2131034138;
    public static final int eight = 2131034139;
    public static final int eight_exit = 2131034140;
    public static final int eight_hundred = 2131034141;
    /**
     * eighteen here and eigthteen two lines below are separate constants with values 2131034142
     * and 2131034144, so a comparison against one never matches the other.
     */
    public static final int eighteen = 2131034142;
    public static final int eighty = 2131034143;
    public static final int eigthteen = 2131034144;
    public static final int eleven = 2131034145;
    public static final int exit_way = 2131034146;
    public static final int fifteen = 2131034147;
    public static final int fifth_exit = 2131034148;
    public static final int fifty = 2131034149;
    public static final int first_exit = 2131034150;
    public static final int five = 2131034151;
    public static final int five_hundred = 2131034152;
    public static final int four = 2131034153;
    public static final int four_hundred = 2131034154;
    public static final int fourteen = 2131034155;
    public static final int fourth_exit = 2131034156;
    public static final int fourty = 2131034157;
    public static final int gunshot = 2131034158;
    public static final int in = 2131034159;
    public static final int inspection = 2131034160;
    public static final int inspection_notify = 2131034161;
    public static final int inspection_unconfirmed = 2131034162;
    /**
     * killometers_per_hour sorts ahead of kilometer because the fourth letters compare l against
     * o, so it takes 2131034163 and kilometer takes 2131034164.
     */
    public static final int killometers_per_hour = 2131034163;
    public static final int kilometer = 2131034164;
    public static final int kilometers = 2131034165;
    public static final int kilometers1 = 2131034166;
    public static final int left = 2131034167;
    public static final int licence = 2131034168;
    public static final int near_destination = 2131034169;
    public static final int next = 2131034170;
    public static final int nine = 2131034171;
    public static final int nine_hundred = 2131034172;
    public static final int nineteen = 2131034173;
    public static final int ninty = 2131034174;
    public static final int no_gps = 2131034175;
    /**
     * on_roundabout and on_traffic_light come before one since the underscore sorts ahead of e, so
     * their values 2131034176 and 2131034177 precede one at 2131034178.
     */
    public static final int on_roundabout = 2131034176;
    public static final int on_traffic_light = 2131034177;
    public static final int one = 2131034178;
    public static final int one_hundred = 2131034179;
    public static final int poi_canceled = 2131034180;
    public static final int pull_left = 2131034181;
    public static final int pull_right = 2131034182;
    public static final int railway_crossing_bell = 2131034183;
    public static final int right = 2131034184;
    public static final int road_works = 2131034185;
    public static final int road_works_notify = 2131034186;
    public static final int route_updated = 2131034187;
    public static final int second_exit = 2131034188;
    /**
     * The section_speed_camera names take four consecutive values, 2131034189 to 2131034192, with
     * the bare name first and its suffixed forms after it.
     */
    public static final int section_speed_camera = 2131034189;
    public static final int section_speed_camera_finish = 2131034190;
    public static final int section_speed_camera_start = 2131034191;
    public static final int section_speed_camera_za = 2131034192;
    public static final int seven = 2131034193;
    public static final int seven_hundred = 2131034194;
    public static final int seventeen = 2131034195;
    public static final int seventh_exit = 2131034196;
    public static final int seventy = 2131034197;
    public static final int sharply_left = 2131034198;
    public static final int sharply_right = 2131034199;
    public static final int six = 2131034200;
    public static final int six_hundred = 2131034201;
    public static final int sixteen = 2131034202;
    public static final int sixth_exit = 2131034203;
    public static final int sixty = 2131034204;
    public static final int slightly_left = 2131034205;
    public static final int slightly_right = 2131034206;
    public static final int speed_camera = 2131034207;
    public static final int speed_camera_notify = 2131034208;
    public static final int speed_camera_speed_limit = 2131034209;
    public static final int speed_camera_unconfirmed = 2131034210;
    public static final int speed_control = 2131034211;
    public static final int speed_control_notify = 2131034212;
    public static final int speed_control_unconfirmed = 2131034213;
    public static final int stopped_vehicle = 2131034214;
    public static final int stopped_vehicle_notify = 2131034215;
    public static final int straight = 2131034216;
    public static final int ten = 2131034217;
    public static final int text_message = 2131034218;
    public static final int third_exit = 2131034219;
    public static final int thirteen = 2131034220;
    public static final int thirty = 2131034221;
    public static final int three = 2131034222;
    public static final int three_hundred = 2131034223;
    public static final int traffic_light_speed_camera = 2131034224;
    public static final int turn = 2131034225;
    public static final int turn_back = 2131034226;
    public static final int turn_emergency_lights_on = 2131034227;
    public static final int turn_wheels_right = 2131034228;
    public static final int twelve = 2131034229;
    public static final int twenty = 2131034230;
    public static final int two = 2131034231;
    public static final int two_hundred = 2131034232;
    /**
     * The undercover names fill the last eighteen values, 2131034233 to 2131034250, with the bare
     * undercover first and the suffixed names after it in ASCII order.
     */
    public static final int undercover = 2131034233;
    public static final int undercover_alfa = 2131034234;
    public static final int undercover_audi = 2131034235;
    public static final int undercover_bmw = 2131034236;
    public static final int undercover_bravo = 2131034237;
    public static final int undercover_fiat = 2131034238;
    public static final int undercover_ford = 2131034239;
    public static final int undercover_kia = 2131034240;
    public static final int undercover_kita = 2131034241;
    public static final int undercover_mondeo = 2131034242;
    public static final int undercover_motocykl = 2131034243;
    public static final int undercover_opel = 2131034244;
    public static final int undercover_passat = 2131034245;
    public static final int undercover_peugeot = 2131034246;
    public static final int undercover_renault = 2131034247;
    public static final int undercover_skoda = 2131034248;
    public static final int undercover_vectra = 2131034249;
    public static final int undercover_volkswagen = 2131034250;
}
