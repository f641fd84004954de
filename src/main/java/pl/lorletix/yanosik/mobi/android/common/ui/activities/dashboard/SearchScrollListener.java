/*
 * Hides the soft keyboard for the dashboard search field as soon as the user starts dragging the
 * result list.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

class SearchScrollListener implements AbsListView.OnScrollListener {

    final DashboardControl control;

    SearchScrollListener(DashboardControl control) {
        this.control = control;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the start of a finger-driven scroll hides the keyboard. Fling and idle states are
        // ignored.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            ((InputMethodManager) control.activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(control.searchEditText.getWindowToken(), 0);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }
}
