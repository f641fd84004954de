/*
 * Runnable that switches the host map back into follow mode by setting mapFollowing; nothing else
 * changes.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

class OverlayShowTask implements Runnable
{
    final MapViewCallback overlay;
    
    OverlayShowTask(MapViewCallback rl)
    {
        this.overlay = rl;
    }
    
    @Override
    public void run()
    {
        overlay.host.mapFollowing = true;
    }
}
