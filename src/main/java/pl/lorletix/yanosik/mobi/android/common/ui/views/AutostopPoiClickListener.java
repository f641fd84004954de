/*
 * Click handler for the POI area of a SysInfoView. It opens the POI list screen with a
 * slide-in-from-right transition, but only while the POI last shown is of the autostop type.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.PoiListActivity2;

class AutostopPoiClickListener implements View.OnClickListener {
    final SysInfoView this_;

    AutostopPoiClickListener(SysInfoView sysInfoView) {
        this.this_ = sysInfoView;
    }

    @Override
    public void onClick(View v) {
        // Any other type, or no type yet, makes the click do nothing. The type stays set after the
        // POI area is hidden.
        if (this_.poiType != null
                && this_.poiType.equals(PoiType.AUTOSTOPPOI)) {
            Intent intent = new Intent(this_.activity, PoiListActivity2.class);
            this_.activity.startActivity(intent);
            ActivityUtils.transitionSlideInRight(this_.activity);
        }
    }
}
