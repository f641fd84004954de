// Stand-in for support-v4's SimpleCursorAdapter.ViewBinder under the app's shrunk name; the real
// setViewValue hands on to a.
package android.support.v4.widget;

import android.database.Cursor;
import android.view.View;

public interface as extends SimpleCursorAdapter.ViewBinder {

	/**
	 * setViewValue: true when the binder filled the view itself.
	 */
	boolean a(View view, Cursor cursor, int columnIndex);

	@Override
	default boolean setViewValue(View view, Cursor cursor, int columnIndex) {
		return a(view, cursor, columnIndex);
	}
}
