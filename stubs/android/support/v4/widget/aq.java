// Stand-in for support-v4's SimpleCursorAdapter under the app's shrunk name; hands on to
// android.support.v4.widget.SimpleCursorAdapter.
package android.support.v4.widget;

import android.content.Context;
import android.database.Cursor;

public class aq extends SimpleCursorAdapter {

	public aq(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
		super(context, layout, cursor, from, to, flags);
	}

	/**
	 * swapCursor: returns the old cursor without closing it.
	 */
	public Cursor a(Cursor cursor) {
		return swapCursor(cursor);
	}

	/**
	 * setViewBinder.
	 */
	public void a(as binder) {
		setViewBinder(binder);
	}
}
