// Stand-in for Google Play services' DetectedActivity (old activity recognition API): one kind of
// movement and the confidence, 0 to 100, that the user is doing it.
package com.google.android.gms.location;

public class DetectedActivity {
	public static final int IN_VEHICLE = 0;
	public static final int ON_BICYCLE = 1;
	public static final int ON_FOOT = 2;
	public static final int STILL = 3;
	public static final int UNKNOWN = 4;
	public static final int TILTING = 5;

	private final int type;
	private final int confidence;

	DetectedActivity(int type, int confidence) {
		this.type = type;
		this.confidence = confidence;
	}

	/**
	 * One of the constants above.
	 */
	public int getType() {
		return type;
	}

	public int getConfidence() {
		return confidence;
	}
}
