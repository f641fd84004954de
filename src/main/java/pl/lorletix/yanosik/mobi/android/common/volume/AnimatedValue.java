/*
 * Implementations apply value to the given stream; they may be called for several streams in turn.
 */
package pl.lorletix.yanosik.mobi.android.common.volume;

/**
 * Receives the volume values of an animation, one stream at a time.
 */
public interface AnimatedValue {
	void setVolume(VolumeStream stream, double value);
}
