/*
 * Implementations apply value to the one stream they control.
 */
package pl.lorletix.yanosik.mobi.android.common.volume;

/**
 * Sets the volume of one stream.
 */
public interface VolumeControl {
	void setVolume(double value);
}
