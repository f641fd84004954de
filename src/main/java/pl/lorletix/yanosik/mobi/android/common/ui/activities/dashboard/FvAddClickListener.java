package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.Intent;
import android.view.View;

class FvAddClickListener implements View.OnClickListener {

    final FvInfoActivity activity;

    FvAddClickListener(FvInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The list reloads in FvInfoActivity.onResume when the user comes back.
        final Intent intent = new Intent(activity, FvInfoNewActivity.class);
        activity.startActivity(intent);
    }
}
