/*
 * Callbacks for an alert being shown, hidden, updated or closed, and for a details click on
 * PoiAlertView4.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

public interface AlertEventListener2 {
    public void onAlertShown(AbstractAlertView alert);

    public void onAlertHidden(AbstractAlertView alert);

    public void onAlertUpdated(AbstractAlertView alert);

    public void onClose(AbstractAlertView alert);

    public void onDetailsClicked(PoiAlertView4 alert);
}
