/*
 * Holds the application's style resource ids as int constants, one per style, for code that needs
 * a style id. It is plain data with no behaviour.
 */
package pl.lorletix.yanosik.mobi.android.resources;

/**
 * Because each field is static final int with a constant value, the compiler copies the value into
 * every class that uses it, so changing a value requires recompiling those classes.
 */
public final class StyleIds
{
	/**
	 * Each value must equal the id of the same style in the packaged resources, or a lookup will
	 * get a different style or fail to find one.
	 */
	public static final int AppBaseTheme = 2131165185;
	public static final int AppTheme = 2131165184;
	public static final int AppTheme_Flat = 2131165188;
	public static final int AppTheme_NoBackground = 2131165193;
	public static final int AppTheme_Pattern = 2131165194;
	public static final int AppTheme_Translucent = 2131165198;
	public static final int AutoCompleteText = 2131165234;
	public static final int BgBottom = 2131165241;
	public static final int Button = 2131165205;
	public static final int ButtonCancel = 2131165207;
	public static final int ButtonInform = 2131165217;
	public static final int ButtonRightSide = 2131165238;
	public static final int ButtonSmall = 2131165215;
	public static final int ButtonSmall_Dark = 2131165216;
	/**
	 * Following the Android form in which a dot in a style name becomes an underscore, this field
	 * is for the style written Button.Dark; the other underscored names work the same way.
	 */
	public static final int Button_Dark = 2131165206;
	public static final int Button_Dialog = 2131165208;
	public static final int Button_Dialog_Alpha = 2131165209;
	public static final int Button_Dialog_Left = 2131165210;
	public static final int Button_Dialog_Right = 2131165211;
	public static final int Button_NoMargin = 2131165212;
	public static final int Button_NoMargin_NoBackground = 2131165213;
	public static final int Button_NoMargin_Red = 2131165214;
	public static final int CheckBox = 2131165229;
	public static final int CheckBox_Small = 2131165230;
	public static final int CustomTheme = 2131165187;
	public static final int CustomWindowTitleBackground = 2131165186;
	public static final int Dashboard = 2131165242;
	public static final int Dashboard_Widget = 2131165243;
	public static final int Dashboard_Widget_Button = 2131165247;
	public static final int Dashboard_Widget_Button_DarkGray = 2131165251;
	public static final int Dashboard_Widget_Button_Gray = 2131165250;
	public static final int Dashboard_Widget_Button_Red = 2131165249;
	public static final int Dashboard_Widget_Button_Standalone = 2131165248;
	public static final int Dashboard_Widget_EditText = 2131165252;
	public static final int Dashboard_Widget_EditText_White = 2131165253;
	public static final int Dashboard_Widget_Text = 2131165244;
	public static final int Dashboard_Widget_Text_Bold = 2131165246;
	public static final int Dashboard_Widget_Text_Header = 2131165245;
	public static final int Dialog = 2131165199;
	public static final int EditLeftSide = 2131165237;
	public static final int EditText = 2131165233;
	public static final int Header = 2131165239;
	public static final int HeaderStart = 2131165240;
	public static final int PoiNameView = 2131165236;
	public static final int RadioButton = 2131165231;
	public static final int RatingBar = 2131165235;
	/**
	 * Fields are ordered by name, not by value, so the ids do not run in sequence down the file.
	 */
	public static final int RowOfToasters = 2131165195;
	public static final int Spinner = 2131165232;
	public static final int SplashScreen = 2131165202;
	public static final int Text = 2131165189;
	public static final int TextAppearanceSwitch = 2131165201;
	public static final int TextView = 2131165218;
	public static final int TextView_Big = 2131165228;
	public static final int TextView_Black = 2131165219;
	public static final int TextView_Link = 2131165222;
	public static final int TextView_LinkSmall = 2131165223;
	public static final int TextView_Menu = 2131165224;
	public static final int TextView_Message = 2131165225;
	public static final int TextView_Message_DateTime = 2131165227;
	public static final int TextView_Message_Unread = 2131165226;
	public static final int TextView_Small = 2131165220;
	public static final int TextView_Small_More = 2131165221;
	public static final int Text_Bold = 2131165192;
	public static final int Text_Header = 2131165190;
	public static final int Text_Header_Bold = 2131165191;
	public static final int ToasterHorizontalImageScroller = 2131165197;
	public static final int ToasterLabel = 2131165196;
	public static final int TransparentExpandableListView = 2131165204;
	public static final int TransparentListView = 2131165203;
	public static final int Widget_LaneView = 2131165254;
	/**
	 * A new style needs its own field here with its resource id; no other list in this file has to
	 * change.
	 */
	public static final int Widget_Switch = 2131165200;
}
