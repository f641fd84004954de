/*
 * Applies a volume value by casting the stream's control to VolumeControl.
 */
package pl.lorletix.yanosik.mobi.android.common.volume;

public class VolumeSetter implements AnimatedValue {
	@Override
	public void setVolume(VolumeStream stream, double value) {
		((VolumeControl) stream.getControl()).setVolume(value);
	}
}
