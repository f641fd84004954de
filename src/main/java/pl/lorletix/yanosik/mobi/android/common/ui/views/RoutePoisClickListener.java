/*
 * Click handler on a SysInfoView that opens the route POIs screen from the view's activity,
 * followed by a slide-in-from-right transition. Unlike the autostop handler, it applies no check
 * on the POI type.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.RoutePoisActivity;

class RoutePoisClickListener implements View.OnClickListener {
    final SysInfoView owner;

    RoutePoisClickListener(SysInfoView sysInfoView) {
        this.owner = sysInfoView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.owner.activity, RoutePoisActivity.class);
        this.owner.activity.startActivity(intent);
        ActivityUtils.transitionSlideInRight(this.owner.activity);
    }
}
