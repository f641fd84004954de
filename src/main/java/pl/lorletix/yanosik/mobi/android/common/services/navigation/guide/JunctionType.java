/*
 * Kinds of junction; TurnVoicePlayer shapes the spoken instruction by this value.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

public enum JunctionType {
	ROUNDABOUT,
	CROSS,
	EXIT,
	ENTRY,
	LANE,
	TRAFFIC_LIGHT,
	UNKNOWN;
}
