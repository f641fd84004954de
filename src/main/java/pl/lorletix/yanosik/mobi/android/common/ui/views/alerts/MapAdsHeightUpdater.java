/*
 * Posted after a map ad bitmap is set; it copies the banner's ad height into the arrow layout's
 * layout params.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

class MapAdsHeightUpdater implements Runnable {

    final MapAdsAlertView owner;

    MapAdsHeightUpdater(MapAdsAlertView owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        owner.arrowLayout.getLayoutParams().height = owner.banner.getAdsHeight();
    }
}
