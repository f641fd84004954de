/*
 * Callback contract through which the dashboard service hands results to a single client: the
 * customize status, request errors, widget lists, widget data updates, and any other response
 * message.
 */
package pl.lorletix.yanosik.mobi.android.common.services.dashboard;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidget;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidgetData;

public interface DashboardListener {
	void onStatusReceived(boolean isSend, String reason);

	void onRequestError();

	void onWidgetsReceived(List<DashboardWidget> widgetsCustomized);

	void onWidgetsUpdated(List<DashboardWidgetData> dashboardWidgets);

	void onResponseReceived(NetworkMessage message);
}
