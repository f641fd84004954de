// Stand-in for the banner library's message styles; each value hands on to a
// de.keyboardsurfer.android.widget.crouton.Style.
package toolkit.ui.widget.notice.banner;

import de.keyboardsurfer.android.widget.crouton.Style;

public enum NoticeStyle {
	/**
	 * An error or a cancelled action.
	 */
	ALERT(Style.ALERT),

	/**
	 * A finished action.
	 */
	CONFIRM(Style.CONFIRM);

	final Style style;

	NoticeStyle(Style style) {
		this.style = style;
	}
}
