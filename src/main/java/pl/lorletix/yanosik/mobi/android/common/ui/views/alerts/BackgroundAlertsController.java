/*
 * Forwards POI alerts to a PoiAlertBackground presenter, but only while the APP_BACKGROUND
 * preference is true. When the preference is false, added alerts and list changes are ignored. The
 * presenter is created together with the controller from the context alone. Both entry points
 * rebuild it with context and activity type if the field is null, but only addAlert then binds its
 * service.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class BackgroundAlertsController extends AlertViewManager {

    private PoiAlertBackground alertsPresenter = new PoiAlertBackground(context);

    public BackgroundAlertsController(Activity activity, Context context) {
        super(activity, context);
    }

    public void addAlert(InformStatus informStatus) {
        if (PreferenceStore.getBoolean(PreferenceKey.APP_BACKGROUND)) {
            if (alertsPresenter == null) {
                alertsPresenter = new PoiAlertBackground(context, activityType);
                alertsPresenter.bindService();
            }
            alertsPresenter.addAlert(informStatus);
        }
    }

    public void onPoiListChanged(PoiAnalyzerType type, List<InformStatus> alerts, boolean newPoi) {
        if (PreferenceStore.getBoolean(PreferenceKey.APP_BACKGROUND)) {
            updateNormalPois(type, alerts, newPoi);
        }
    }

    private void updateNormalPois(PoiAnalyzerType type, List<InformStatus> alerts, boolean newPoi) {
        // Lists from analyzer types other than NORMAL_POI are dropped, and the newPoi flag does
        // not affect what is forwarded.
        if (type == PoiAnalyzerType.NORMAL_POI) {
            if (alertsPresenter == null) {
                alertsPresenter = new PoiAlertBackground(context, activityType);
            }
            alertsPresenter.updateNormalPoiList(alerts);
        }
    }
}
