// Stand-in for Crouton's Crouton under the app's shrunk name; hands on to
// de.keyboardsurfer.android.widget.crouton.Crouton.
package a.a.a.a.a;

import android.app.Activity;
import android.view.ViewGroup;

import de.keyboardsurfer.android.widget.crouton.Crouton;

public class d {
	private final Crouton crouton;

	private d(Crouton crouton) {
		this.crouton = crouton;
	}

	/**
	 * makeText: a message from a string resource, shown inside the given view group.
	 */
	public static d a(Activity activity, int textResId, i style, ViewGroup viewGroup) {
		return new d(Crouton.makeText(activity, textResId, style.style, viewGroup));
	}

	/**
	 * show: queues the message; it is shown after the ones already queued.
	 */
	public void b() {
		crouton.show();
	}

	/**
	 * cancelAllCroutons: drops every queued message and hides the one on screen.
	 */
	public static void a() {
		Crouton.cancelAllCroutons();
	}
}
