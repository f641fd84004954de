// Stand-in for the banner library's message: a short text banner over the top of an activity,
// handed on to de.keyboardsurfer.android.widget.crouton.Crouton.
package toolkit.ui.widget.notice.banner;

import android.app.Activity;

import de.keyboardsurfer.android.widget.crouton.Crouton;

public class Notice {
	private final Activity activity;
	private final int textResId;
	private final NoticeStyle style;

	private Notice(Activity activity, int textResId, NoticeStyle style) {
		this.activity = activity;
		this.textResId = textResId;
		this.style = style;
	}

	/**
	 * Builds a banner from a string resource; nothing is shown until show().
	 */
	public static Notice make(Activity activity, int textResId, NoticeStyle style) {
		return new Notice(activity, textResId, style);
	}

	/**
	 * Queues the banner at the top of the activity's content; it hides itself after a few seconds.
	 */
	public void show() {
		Crouton.makeText(activity, textResId, style.style).show();
	}
}
