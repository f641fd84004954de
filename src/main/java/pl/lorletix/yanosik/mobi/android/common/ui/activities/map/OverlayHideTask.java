/*
 * Runnable that takes the host map out of follow mode: it stops following, schedules automatic
 * re-centring, hides the tap overlay and removes the extra layout from view.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.view.View;

class OverlayHideTask implements Runnable
{
    final MapViewCallback overlay;
    
    OverlayHideTask(MapViewCallback rl)
    {
        this.overlay = rl;
    }
    
    @Override
    public void run()
    {
        overlay.host.mapFollowing = false;
        overlay.host.mapHelper.scheduleAutoCenter();
        overlay.host.tapOverlay.hide();
        overlay.host.extraLayout.setVisibility(View.GONE);
    }
}
