/*
 * Abstract base for dashboard widget models. It holds the widget's server-side description, a list
 * of message types and the widget type, which each subclass must set in its constructor through
 * setWidgetType. The abstract methods define how a model takes in response data and how it reports
 * availability and readiness.
 */
package pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets;

import com.google.b.dw;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidget;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidgetData;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;

public abstract class WidgetModel {
    private DashboardWidget widgetInfo;
    private List<MessageType> listeners = new ArrayList<>();
    private WidgetType widgetType;

    public void addListener(MessageType type) {
        listeners.add(type);
    }

    public DashboardWidget getInfo() {
        return widgetInfo;
    }

    public void setInfo(DashboardWidget widgetInfo) {
        this.widgetInfo = widgetInfo;
    }

    public final WidgetType getWidgetType() {
        // Fails at once instead of returning null, so a subclass that never calls setWidgetType is
        // caught on first use.
        if (widgetType == null) {
            throw new IllegalStateException(
                    "Do not forget about setting widget type in WidgetModel subclass constructor!");
        }
        return widgetType;
    }

    protected final void setWidgetType(WidgetType widgetType) {
        this.widgetType = widgetType;
    }

    public abstract void parseResponse(DashboardWidgetData response) throws dw;
    public abstract boolean isAvailable(NetworkMessage message);
    public abstract boolean isDataReady();
}
