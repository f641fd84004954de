/*
 * Holds styleable data in the form Android uses for custom view attributes. Each int[] lists
 * attribute ids, and each Name_attr constant is the position of that attribute within the Name
 * array, used to read the matching value from the TypedArray returned by obtainStyledAttributes
 * with that array. For example, Button_drawablePosition is 2, so it reads the value for Button[2].
 * Index constants and array order must stay in step.
 */
package pl.lorletix.yanosik.mobi.android.resources;

public final class StyleableIds
{
	/**
	 * Positions within the AppTheme array of two entries, so the valid indexes are 0 and 1.
	 */
	public static final int AppTheme_buttonStyle = 1;
	public static final int AppTheme_switchStyle = 0;
	public static final int Button_android_src = 0;
	public static final int Button_android_text = 1;
	/**
	 * Together the Button constants cover indexes 0 through 7 once each, matching the eight
	 * entries of the Button array.
	 */
	public static final int Button_drawableMarginLeft = 6;
	public static final int Button_drawableMarginRight = 7;
	public static final int Button_drawableParentAlign = 3;
	public static final int Button_drawablePosition = 2;
	public static final int Button_textMarginLeft = 4;
	public static final int Button_textMarginRight = 5;
	public static final int DiodeView_light = 0;
	public static final int DiodeView_type = 1;
	/**
	 * The six FormEditText indexes 0 through 5 each name one of the six entries of FormEditText.
	 */
	public static final int FormEditText_classType = 5;
	public static final int FormEditText_customRegexp = 3;
	public static final int FormEditText_emptyAllowed = 4;
	public static final int FormEditText_emptyErrorString = 2;
	public static final int FormEditText_testErrorString = 1;
	public static final int FormEditText_testType = 0;
	/**
	 * Prefixed names such as LaneView_android_src refer to platform attributes; in both Button and
	 * LaneView the src index is 0, and both arrays begin with the same id.
	 */
	public static final int LaneView_android_radius = 1;
	public static final int LaneView_android_src = 0;
	public static final int LaneView_backgroundColor = 2;
	public static final int LaneView_roundBorder = 3;
	public static final int MapButton_position = 1;
	public static final int MapButton_src = 2;
	public static final int MapButton_text = 0;
	/**
	 * Positions in the 14-entry SlidingMenu array built in the static block; for example,
	 * SlidingMenu_fadeDegree is 11 and reads slidingMenuAttrs[11].
	 */
	public static final int SlidingMenu_behindOffset = 3;
	public static final int SlidingMenu_behindScrollScale = 5;
	public static final int SlidingMenu_behindWidth = 4;
	public static final int SlidingMenu_fadeDegree = 11;
	public static final int SlidingMenu_fadeEnabled = 10;
	public static final int SlidingMenu_mode = 0;
	public static final int SlidingMenu_selectorDrawable = 13;
	public static final int SlidingMenu_selectorEnabled = 12;
	public static final int SlidingMenu_shadowDrawable = 8;
	public static final int SlidingMenu_shadowWidth = 9;
	public static final int SlidingMenu_touchModeAbove = 6;
	public static final int SlidingMenu_touchModeBehind = 7;
	public static final int SlidingMenu_viewAbove = 1;
	public static final int SlidingMenu_viewBehind = 2;
	public static final int Switch_switchMinWidth = 7;
	public static final int Switch_switchPadding = 6;
	public static final int Switch_switchTextAppearance = 4;
	public static final int Switch_textOff = 3;
	public static final int Switch_textOn = 2;
	public static final int Switch_thumb = 0;
	public static final int Switch_thumbTextPadding = 5;
	public static final int Switch_track = 1;
	public static final int TextAppearance_Switch_android_textColor = 3;
	public static final int TextAppearance_Switch_android_textColorHighlight = 4;
	public static final int TextAppearance_Switch_android_textColorHint = 5;
	public static final int TextAppearance_Switch_android_textColorLink = 6;
	public static final int TextAppearance_Switch_android_textSize = 0;
	public static final int TextAppearance_Switch_android_textStyle = 2;
	public static final int TextAppearance_Switch_android_typeface = 1;
	public static final int TextAppearance_Switch_textAllCaps = 7;
	/**
	 * Array order is the contract: inserting an id shifts every later position, so every index
	 * constant after it must change too.
	 */
	public static final int[] AppTheme = { 2130772029, 2130772030 };
	public static final int[] Button = { 16843033, 16843087, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019 };
	public static final int[] DiodeView = { 2130772012, 2130772013 };
	public static final int[] FormEditText = { 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008 };
	public static final int[] LaneView = { 16843033, 16843176, 2130772032, 2130772033 };
	public static final int[] MapButton = { 2130772009, 2130772010, 2130772011 };
	/**
	 * A blank final field with no initializer, so Java requires the static block to assign it
	 * exactly once.
	 */
	public static final int[] SlidingMenu;
	public static final int[] Switch = { 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027 };
	public static final int[] TextAppearance_Switch = { 16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 2130772028 };

	static
	{
		// Fourteen slots are filled one by one, each in the position its SlidingMenu_* constant
		// names, from mode at 0 to selectorDrawable at 13.
		int[] slidingMenuAttrs = new int[14];
		slidingMenuAttrs[0] = 2130771989;
		slidingMenuAttrs[1] = 2130771990;
		slidingMenuAttrs[2] = 2130771991;
		slidingMenuAttrs[3] = 2130771992;
		slidingMenuAttrs[4] = 2130771993;
		slidingMenuAttrs[5] = 2130771994;
		slidingMenuAttrs[6] = 2130771995;
		slidingMenuAttrs[7] = 2130771996;
		slidingMenuAttrs[8] = 2130771997;
		slidingMenuAttrs[9] = 2130771998;
		slidingMenuAttrs[10] = 2130771999;
		slidingMenuAttrs[11] = 2130772000;
		slidingMenuAttrs[12] = 2130772001;
		slidingMenuAttrs[13] = 2130772002;
		// Assigned only after every slot is filled, so code that reads SlidingMenu after class
		// initialization always sees the complete array.
		SlidingMenu = slidingMenuAttrs;
	}
}
