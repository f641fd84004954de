/*
 * Places POI alert views into the inherited container and picks the view by activity kind. On the
 * map activity, every alert goes into one lazily created PoiAlertMapViewContainer. On other
 * screens, normal-POI lists drive a single PoiAlertView2, which is attached and detached as the
 * list fills and empties. pendingAlerts keeps the last such list so canGoBack can use a back press
 * to dismiss that view instead of leaving. destroy detaches the car view and then clears and nulls
 * the inherited views list.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class CarAlertsController extends AlertViewManager {
    /**
     * Latest NORMAL_POI list received on a non-map screen. It is replaced by reference, not
     * copied, and is read by canGoBack.
     */
    private List<InformStatus> pendingAlerts = new LinkedList<>();
    /**
     * Car-screen alert view currently attached to container, or null when none is attached.
     */
    private AlertView carAlertView = null;
    /**
     * Map-screen container. It is created on first use by any add method or by a normal-POI
     * update, and is then reused for the controller's lifetime.
     */
    private PoiAlertMapViewContainer mapAlertView = null;

    public CarAlertsController(Activity activity, Context context) {
        super(activity, context);
    }

    public void addAlert(InformStatus informStatus) {
        // Outside the map activity, single alerts are dropped rather than queued.
        if (ActivityKind.MAP.equals(activityType)) {
            if (mapAlertView == null) {
                mapAlertView = new PoiAlertMapViewContainer(context, activityType);
                mapAlertView.setActivity(getActivity());
                // MATCH_PARENT in both directions with weight 1 lets the map container take the
                // remaining space when container is a LinearLayout.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                container.addView(mapAlertView, params);
            }
            mapAlertView.addSinglePoi(informStatus);
        }
    }

    public void addCarParkingPoi(InformStatus informStatus) {
        if (ActivityKind.MAP.equals(activityType)) {
            if (mapAlertView == null) {
                mapAlertView = new PoiAlertMapViewContainer(context, activityType);
                mapAlertView.setActivity(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);

                container.addView(mapAlertView, params);
            }
            // Same lazy creation and map-only rule as addAlert, but the status goes to the
            // container's car-parking handling.
            mapAlertView.addCarParkingPoi(informStatus);
        }
    }

    public void removeZoneAlerts() {
        // Does nothing until some map call has created the container.
        if (mapAlertView != null) {
            mapAlertView.removeZoneAlerts();
        }
    }


    public void addTextMessagePoi(InformStatus informStatus) {
        if (ActivityKind.MAP.equals(activityType)) {
            if (mapAlertView == null) {
                mapAlertView = new PoiAlertMapViewContainer(context, activityType);
                mapAlertView.setActivity(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                container.addView(mapAlertView, params);
            }
            // Same lazy creation and map-only rule as addAlert, routed to the text-message
            // handling.
            mapAlertView.addTextMessagePoi(informStatus);
        }
    }

    public void onPoiListChanged(PoiAnalyzerType type, List<InformStatus> alerts, boolean newPoi) {
        // On the map, lists go to updateMapPois. Elsewhere only NORMAL_POI lists are handled,
        // through the car view, and other analyzer types are ignored.
        if (ActivityKind.MAP.equals(activityType)) {
            updateMapPois(type, alerts, newPoi);
        } else if (type == PoiAnalyzerType.NORMAL_POI) {
            pendingAlerts = alerts;
            // There are three cases. The first non-empty list creates and attaches the car view.
            // An empty list removes an existing view. A non-empty list on an existing view calls
            // showPois only when newPoi is set, then always calls hidePois. Example: lists of
            // sizes 2, 3 with newPoi, then 0 create the view, show and hide, then remove it. An
            // empty list with no view does nothing.
            if (carAlertView == null && alerts.size() > 0) {
                showCarAlerts(alerts);
            } else {
                if (carAlertView != null && alerts.size() == 0) {
                    removeCarAlertView(carAlertView);
                } else if (carAlertView != null && alerts.size() > 0) {
                    if (newPoi) {
                        carAlertView.showPois(alerts);
                    }
                    carAlertView.hidePois(alerts);
                }
            }
        }
    }

    private void updateMapPois(PoiAnalyzerType type, List<InformStatus> alerts, boolean newPoi) {
        if (type == PoiAnalyzerType.NORMAL_POI) {
            if (mapAlertView == null) {
                mapAlertView = new PoiAlertMapViewContainer(context, activityType);
                mapAlertView.setActivity(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                container.addView(mapAlertView, params);
            }

            mapAlertView.updateNormalPois(alerts);
        }
    }

    private void showCarAlerts(List<InformStatus> alerts) {
        // Without a container nothing is created, so carAlertView stays null and the next
        // non-empty list tries again.
        if (container != null) {
            Logger.logInfo("PoiAlertsController - addAlertView: " + activityType);
            carAlertView = new PoiAlertView2(context);
            // showPois followed by hidePois is the same order onPoiListChanged uses for a new POI
            // on an existing view.
            carAlertView.showPois(alerts);
            carAlertView.hidePois(alerts);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            container.addView(carAlertView, params);
        }
    }

    /**
     * Returns false when the back press was consumed. If there are pending normal POIs and a car
     * view exists, that view is shown and then detached. Otherwise the map container decides
     * through expandFirstAlert. With neither, the result is true.
     */
    public boolean canGoBack() {
        Logger.logInfo("CarAlertsController - canBack - " + pendingAlerts + " => " + carAlertView);
        boolean goBack = true;
        // pendingAlerts is not cleared here, so the next back press, now with carAlertView null,
        // falls through to the map branch.
        if (pendingAlerts != null && pendingAlerts.size() > 0 && carAlertView != null) {
            carAlertView.show();
            removeCarAlertView(carAlertView);
            goBack = false;
        } else if (mapAlertView != null) {
            goBack = mapAlertView.expandFirstAlert();
        }
        return goBack;
    }

    private void removeCarAlertView(AlertView alertView) {
        // The early return keeps synchronized from running on a null container, which would throw
        // NullPointerException.
        if (container == null)
            return;
        synchronized (container) {
            // carAlertView is cleared inside the lock whatever view was passed, so callers pass
            // carAlertView itself.
            if (container != null && alertView != null) {
                container.removeView(alertView);
                carAlertView = null;
            }
        }
    }

    public int getAlertsCount() {
        // Counts only map-container alerts; the car view on other screens contributes 0.
        if (mapAlertView != null) {
            return mapAlertView.getAlertsListSize();
        }
        return 0;
    }

    public void destroy() {
        // The car view is detached first. views is then null, so destroy must run at most once,
        // because synchronizing on null throws.
        removeCarAlertView(carAlertView);
        synchronized (views) {
            views.clear();
            views = null;
        }
    }
}
