// Stand-in for Google Play services' ActivityRecognitionResult (old activity recognition API): the
// result ActivityRecognitionClient puts into an Intent's extras, read back here.
package com.google.android.gms.location;

import android.content.Intent;

public class ActivityRecognitionResult {
	/**
	 * These three plain extras stand in for the one Parcelable extra the real services use, so
	 * only intents this stub made are parsed.
	 */
	private static final String EXTRA_TYPE = "com.google.android.gms.location.EXTRA_ACTIVITY_TYPE";
	private static final String EXTRA_CONFIDENCE = "com.google.android.gms.location.EXTRA_ACTIVITY_CONFIDENCE";
	private static final String EXTRA_TIME = "com.google.android.gms.location.EXTRA_ACTIVITY_TIME";

	private final DetectedActivity mostProbableActivity;
	private final long time;

	ActivityRecognitionResult(DetectedActivity mostProbableActivity, long time) {
		this.mostProbableActivity = mostProbableActivity;
		this.time = time;
	}

	/**
	 * True when the intent carries a result.
	 */
	public static boolean hasResult(Intent intent) {
		return intent != null && intent.hasExtra(EXTRA_TYPE);
	}

	/**
	 * The result the intent carries, or null when it carries none.
	 */
	public static ActivityRecognitionResult extractResult(Intent intent) {
		if (!hasResult(intent)) {
			return null;
		}
		DetectedActivity activity = new DetectedActivity(intent.getIntExtra(EXTRA_TYPE, DetectedActivity.UNKNOWN),
				intent.getIntExtra(EXTRA_CONFIDENCE, 0));
		return new ActivityRecognitionResult(activity, intent.getLongExtra(EXTRA_TIME, 0L));
	}

	public DetectedActivity getMostProbableActivity() {
		return mostProbableActivity;
	}

	/**
	 * An intent with this result in its extras, to be filled into a PendingIntent.
	 */
	Intent toIntent() {
		Intent intent = new Intent();
		intent.putExtra(EXTRA_TYPE, mostProbableActivity.getType());
		intent.putExtra(EXTRA_CONFIDENCE, mostProbableActivity.getConfidence());
		intent.putExtra(EXTRA_TIME, time);
		return intent;
	}
}
