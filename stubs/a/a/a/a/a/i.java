// Stand-in for Crouton's Style under the app's shrunk name; each value holds the matching
// de.keyboardsurfer.android.widget.crouton.Style.
package a.a.a.a.a;

import de.keyboardsurfer.android.widget.crouton.Style;

public final class i {

	/**
	 * ALERT: red background.
	 */
	public static final i a_3 = new i(Style.ALERT);

	/**
	 * CONFIRM: green background.
	 */
	public static final i b = new i(Style.CONFIRM);

	final Style style;

	private i(Style style) {
		this.style = style;
	}
}
