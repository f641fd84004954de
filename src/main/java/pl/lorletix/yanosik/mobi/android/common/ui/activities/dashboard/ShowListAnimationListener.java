/*
 * Animation callback that makes the given list visible: callback a sets it to VISIBLE, and b and c
 * are empty, while the hide listener acts in b instead.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.view.View;
import android.widget.ListView;

/**
 * Shows the list when notified by the animation
 */
class ShowListAnimationListener implements com.a.a.b_2 {

    final DashboardActivity activity;
    private final ListView listView;

    ShowListAnimationListener(DashboardActivity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void a(com.a.a.a_2 animation) {
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(com.a.a.a_2 animation) {
    }

    @Override
    public void c(com.a.a.a_2 animation) {
    }
}
