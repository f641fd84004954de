/*
 * Receives the dashboard service's callbacks and turns them into widget state on the control.
 * Loading takes two steps: onWidgetsReceived stores the widget list and asks for each widget's
 * data, then onWidgetsUpdated builds models from that data into historyWidgets and posts a redraw.
 * Later network messages trigger a redraw when any shown model accepts them. Save status and
 * request errors are reported through runnables posted with UiThread.post, which also carries all
 * view work.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import com.google.b.dw;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.dashboard.DashboardListener;
import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.WidgetFactory;
import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.WidgetModel;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidget;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidgetData;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.UiThread;

class WidgetResponseListener implements DashboardListener {

    final DashboardControl control;

    WidgetResponseListener(DashboardControl control) {
        this.control = control;
    }

    @Override
    public void onWidgetsReceived(List<DashboardWidget> widgets) {
        // Responses that arrive after releaseResources has set the service to null are ignored.
        if (control.widgetService != null) {
            Logger.logInfo("DashboardControl - " + widgets.toString());
            control.customizeWidgets.clear();
            // In customize mode unsupported types are dropped, so the list that
            // CustomizeSaveListener sends holds supported types only. Otherwise every widget is
            // kept, enabled or not, and onWidgetsUpdated skips the disabled ones later.
            if (control.customizing) {
                for (DashboardWidget widget : widgets) {
                    if (WidgetType.isSupported(widget.getType())) {
                        control.customizeWidgets.add(widget);
                    }
                }
            } else {
                control.customizeWidgets.addAll(widgets);
            }
            if (control.customizing) {
                control.widgetService.requestWidgets(widgets, false);
            } else {
                control.widgetService.requestWidgets(widgets, true);
            }
        }
    }

    @Override
    public void onWidgetsUpdated(List<DashboardWidgetData> responses) {
        // Rebuilds historyWidgets from customizeWidgets in list order. Disabled widgets are
        // included only while customizing.
        control.historyWidgets.clear();
        for (DashboardWidget widget : control.customizeWidgets) {
            if(control.customizing || widget.getEnabled()) {
                WidgetModel model = WidgetFactory.create(widget.getType());
                if (model != null) {
                    try {
                        // A widget with no matching response keeps an unparsed model. A dw thrown
                        // while parsing is logged, and the model still receives its widget info.
                        DashboardWidgetData data = findWidgetData(widget, responses);
                        if (data != null)
                            model.parseResponse(data);
                    } catch (dw e) {
                        Logger.logException(e);
                    }
                    model.setInfo(widget);
                    // Models whose data is not ready are left out, so the widget area shows no row
                    // for them.
                    if (model.isDataReady()) {
                        control.historyWidgets.add(model);
                    }
                } else {
                    Logger.logError("Dashboard - no widget created for " + widget.getType());
                }
            }
        }
        UiThread.post(new HistoryRefreshRunnable(this));
    }

    @Override
    public void onStatusReceived(boolean status, String message) {
        Logger.logInfo("DashboardControl - onWidgetsCustomize - status: " + status + " reason: "
                + message);
        // On success, customizing ends and the dashboard is reloaded on the UI thread; a failure is
        // shown there as a toast.
        if (status) {
            UiThread.post(new WidgetCustomizeRunnable(this));
        } else {
            UiThread.post(new SaveFailToastRunnable(this));
        }
    }

    /**
     * Linear search by widget id. It returns null for a null widget or when no response has that
     * id; for example, widget id 7 checked against responses for ids 3 and 5 gives null.
     */
    private DashboardWidgetData findWidgetData(DashboardWidget widget,
            List<DashboardWidgetData> responses) {
        if (widget != null) {
            for (DashboardWidgetData response : responses) {
                if (widget.getWidgetId() == response.getWidgetId())
                    return response;
            }
        }
        return null;
    }

    @Override
    public void onResponseReceived(NetworkMessage message) {
        Logger.logInfo("DashboardControl - onResponseReceived - " + message.getClass()
                .getSimpleName());
        // Counts the shown models that accept this message; a single match is enough to post a
        // redraw.
        int widgets = 0;
        for (WidgetModel model : control.historyWidgets) {
            if (model.isAvailable(message))
                widgets++;
        }
        if (widgets > 0) {
            UiThread.post(new WidgetRefreshRunnable(this));
        }
    }

    @Override
    public void onRequestError() {
        UiThread.post(new DownloadFailRunnable(this));
    }

}
