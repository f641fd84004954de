// Stand-in for support-v4's NotificationCompat.Builder under the app's shrunk name; hands on to
// android.support.v4.app.NotificationCompat.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class av extends NotificationCompat.Builder {

	public av(Context context) {
		super(context);
	}

	/**
	 * setSmallIcon.
	 */
	public av a(int icon) {
		setSmallIcon(icon);
		return this;
	}

	/**
	 * setSmallIcon with a level for a LevelListDrawable icon.
	 */
	public av a(int icon, int level) {
		setSmallIcon(icon, level);
		return this;
	}

	/**
	 * setContentTitle.
	 */
	public av a(CharSequence title) {
		setContentTitle(title);
		return this;
	}

	/**
	 * setContentText.
	 */
	public av b(CharSequence text) {
		setContentText(text);
		return this;
	}

	/**
	 * setOngoing: an ongoing notification cannot be swiped away.
	 */
	public av a(boolean ongoing) {
		setOngoing(ongoing);
		return this;
	}

	/**
	 * setContentIntent.
	 */
	public av a(PendingIntent intent) {
		setContentIntent(intent);
		return this;
	}

	/**
	 * setProgress.
	 */
	public av a(int max, int progress, boolean indeterminate) {
		setProgress(max, progress, indeterminate);
		return this;
	}

	/**
	 * build.
	 */
	public Notification a() {
		return build();
	}
}
