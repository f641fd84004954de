/*
 * Repeat modes for a guide rule; RuleSetFactory sets EVERY_SECOND on its first rule.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

public enum UpdateFrequency {
	ONCE,
	EVERY_SECOND;
}
