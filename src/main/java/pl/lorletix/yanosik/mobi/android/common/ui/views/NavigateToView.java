/*
 * Shows or hides the map screen's navigate-to panel, and refreshes the map each time the panel is
 * hidden.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.app.Activity;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.HybridMapView;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class NavigateToView {

    private View navigateToLayout;
    private HybridMapView mapView;

    public NavigateToView(Activity activity, HybridMapView mapView) {
        // Assigned before hide is called below, because hide refreshes this map view.
        this.mapView = mapView;

        navigateToLayout = activity.findViewById(ViewIds.map_navigateToLayout);

        hide();
    }

    public void show() {
        navigateToLayout.setVisibility(View.VISIBLE);
    }

    public void hide() {
        navigateToLayout.setVisibility(View.GONE);
        mapView.refreshMap();
    }

    /**
     * INVISIBLE and GONE both count as not visible.
     */
    public boolean isVisible() {
        return navigateToLayout.getVisibility() == View.VISIBLE;
    }

}
