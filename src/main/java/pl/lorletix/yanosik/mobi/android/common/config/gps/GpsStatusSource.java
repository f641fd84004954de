/*
 * Single-method interface; SettingCheck answers it with its check() result.
 */
package pl.lorletix.yanosik.mobi.android.common.config.gps;

/**
 * Tells whether the GPS provider is switched on.
 */
public interface GpsStatusSource {
	boolean isGpsEnabled();
}
