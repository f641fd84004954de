/*
 * Screen orientation modes with integer codes 0, 1 and 2. fromValue searches them in order and
 * maps any other code, such as 5 or -1, to AUTO.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

public enum ScreenOrientation {
	AUTO(0),
	PORTRAIT(1),
	LANDSCAPE(2);

	ScreenOrientation(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	private int value;

	public static ScreenOrientation fromValue(int orientationValue) {
		ScreenOrientation[] orientations = ScreenOrientation.values();
		for (ScreenOrientation orientation : orientations) {
			if (orientation.getValue() == orientationValue)
				return orientation;
		}

		return ScreenOrientation.AUTO;
	}
}
