/*
 * FeatureFlag answers all three queries from its isDefault and isActive flags and one stored
 * preference.
 */
package pl.lorletix.yanosik.mobi.android.common.config.sources;

/**
 * How closing the app is offered: the close dialog, its remembered choice and its setting.
 */
public interface TrafficSource {
	boolean skipsCloseDialog();

	boolean isCloseChoiceRemembered();

	boolean isCloseOptionHidden();
}
