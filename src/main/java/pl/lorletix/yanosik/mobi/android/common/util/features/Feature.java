/*
 * Each constant's name forms part of the preference key that FeatureChecker reads.
 */
package pl.lorletix.yanosik.mobi.android.common.util.features;

/**
 * Features that the user's account may have switched on.
 */
public enum Feature {
	USER_ORLEN
}
