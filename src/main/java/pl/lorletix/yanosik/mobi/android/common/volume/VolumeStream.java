/*
 * getControl returns an untyped Object, so callers must cast it.
 */
package pl.lorletix.yanosik.mobi.android.common.volume;

/**
 * An audio stream whose volume is set through its control.
 */
public interface VolumeStream {
	Object getControl();
}
