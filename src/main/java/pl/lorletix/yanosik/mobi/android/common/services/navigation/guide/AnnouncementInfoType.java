/*
 * Kinds of spoken or pictured guidance that rules list as actions; RuleSetFactory builds its rules
 * from these values.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

public enum AnnouncementInfoType {
	
	ACTUAL_SIMPLE_AUDIO_INFO,
	ACTUAL_FULL_AUDIO_INFO,
	ACTUAL_IMAGE_INFO,
	NEXT_ACTUAL_IMAGE_INFO,
	NEXT_SIMPLE_AUDIO_INFO,
	NEXT_FULL_AUDIO_INFO,
	NEXT_IMAGE_INFO,
	STRAIGHTR_AUDIO_INFO,
	STRAIGHTR_IMAGE_INFO,
	NEXT_STRAIGHTR_IMAGE_INFO,
	DISTANCE_MINUS_500,
	NONE;

}
