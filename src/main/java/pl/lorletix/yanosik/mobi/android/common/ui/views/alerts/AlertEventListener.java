/*
 * Callbacks that an alert background view reports through, each passing the view whose alert was
 * confirmed, shown, deselected or closed.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

public interface AlertEventListener {

    void onAlertConfirmed(PoiAlertBackgroundView alertView);

    void onAlertShown(PoiAlertBackgroundView alertView);

    void onAlertDeselected(PoiAlertBackgroundView alertView);

    void onAlertClosed(PoiAlertBackgroundView alertView);
}
