/*
 * Pure interface of eight boolean queries. It fixes no order or dependency among them, so each
 * implementer decides how supported, available and enabled relate.
 */
package pl.lorletix.yanosik.mobi.android.common.config.sources;

/**
 * What the app's sensor (tracking) module offers: trip recording, autorun and drive detection.
 */
public interface SensorSource {
	boolean isActive();

	boolean isEnabled();

	boolean isAvailable();

	boolean isAutorunSupported();

	boolean isDriveDetectSupported();

	boolean isAutorunAvailable();

	boolean isDriveDetectAvailable();

	boolean isChangelogDisabled();
}
