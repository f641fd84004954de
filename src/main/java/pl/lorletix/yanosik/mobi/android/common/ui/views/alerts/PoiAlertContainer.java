/*
 * Switches the alert area between its normal alert views and one advertisement view.
 * onPoiListChanged handles only ADVERTISEMENT_POI lists: a first non-empty list creates the ad
 * view, an empty list removes it, and later non-empty lists update it. The ad view goes into the
 * inherited container, and the inherited views stay invisible while it is shown and become visible
 * again when it is removed.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;

public class PoiAlertContainer extends AlertViewManager {

    private AlertView adsView;

    public PoiAlertContainer(Activity activity, Context context) {
        super(activity, context);
    }

    public void onPoiListChanged(PoiAnalyzerType poiType, List<InformStatus> pois, boolean forceUpdate) {

        if (poiType == PoiAnalyzerType.ADVERTISEMENT_POI) {
            if (adsView == null && pois.size() > 0)
                showAlert(pois);
            else if (adsView != null && pois.size() == 0)
                hideAlert();
            else if (adsView != null && pois.size() > 0) {
                // forceUpdate reloads the image through showPois; arrow and distance are refreshed
                // through hidePois on every update.
                if (forceUpdate)
                    adsView.showPois(pois);
                adsView.hidePois(pois);
            }
        }
    }

    private void showAlert(List<InformStatus> pois) {
        // With no container nothing is created, so adsView stays null and the next non-empty list
        // tries again.
        if (container == null)
            return;

        if (adsView != null)
            hideAlert();

        // MAIN gets the image-based view; any other activity kind gets the banner view.
        if (activityType == ActivityKind.MAIN)
            adsView = new MainAdsAlertView(context);
        else
            adsView = new MapAdsAlertView(context);


        adsView.setParentType(activityType);
        adsView.showPois(pois);
        adsView.hidePois(pois);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1);
        synchronized (container) {
            container.addView(adsView, layoutParams);
        }
        setViewsVisibility(View.INVISIBLE);
    }

    private void hideAlert() {
        if (container != null) {
            synchronized (container) {
                if (container != null && adsView != null)
                    container.removeView(adsView);
            }
        }
        // Cleared even when there is no container, so a later list builds a new view.
        adsView = null;
        setViewsVisibility(View.VISIBLE);
    }

    public void destroy() {
        // Hides the ad first, so the other views become visible again before the list is cleared
        // and set to null.
        hideAlert();
        synchronized (views) {
            views.clear();
            views = null;
            adsView = null;
        }
    }

}
