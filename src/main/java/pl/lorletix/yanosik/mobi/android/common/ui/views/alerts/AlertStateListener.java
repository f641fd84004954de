package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

/**
 * Callbacks that receive the alert view when it is shown and when it is hidden.
 */
public interface AlertStateListener {
	public void onShow(PoiAlertView alertView);

	public void onHide(PoiAlertView alertView);

	public void onAlertShown(PoiAlertView alertView);
}
