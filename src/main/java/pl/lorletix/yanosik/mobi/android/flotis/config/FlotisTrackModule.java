/*
 * Answers every sensor source query with a fixed constant. The source is always active, enabled
 * and available, and autorun and drive detection are always supported and available.
 */
package pl.lorletix.yanosik.mobi.android.flotis.config;

import pl.lorletix.yanosik.mobi.android.common.config.sources.SensorSource;

/**
 * Flotis tracks the vehicle: trip recording, autorun and drive detection are on, and the
 * changelog is shown.
 */
public class FlotisTrackModule implements SensorSource {

	@Override
	public boolean isActive() {
		return true;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	public boolean isAutorunSupported() {
		return true;
	}

	@Override
	public boolean isDriveDetectSupported() {
		return true;
	}

	@Override
	public boolean isAutorunAvailable() {
		return true;
	}

	@Override
	public boolean isDriveDetectAvailable() {
		return true;
	}

	@Override
	public boolean isChangelogDisabled() {
		// This is the only query answered false, so the changelog stays on.
		return false;
	}
}
