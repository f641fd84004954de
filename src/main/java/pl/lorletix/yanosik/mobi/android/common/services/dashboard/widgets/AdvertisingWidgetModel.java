/*
 * Holds the advertising widget's URL and link, filled by decoding the widget's raw data with
 * AdvertisingProto. It registers no message type, isAvailable never consumes a message, and
 * isDataReady always reports true.
 */
package pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets;

import com.google.b.dw;

import pl.lorletix.protocol.AdvertisingProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidgetData;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;

public class AdvertisingWidgetModel extends WidgetModel
{
    private String url;
    private String link;

    public AdvertisingWidgetModel()
    {
        super();
        setWidgetType(WidgetType.ADVERTISING_WIDGET);
    }

    @Override
    public void parseResponse(DashboardWidgetData dashboardWidgetData) throws dw
    {
        // Any exception from parseFrom propagates to the caller and leaves url and link at their
        // earlier values, because both are assigned only after decoding.
        AdvertisingProto advertisingProto = AdvertisingProto.parseFrom(dashboardWidgetData.getData());
        this.url = advertisingProto.getUrl();
        this.link = advertisingProto.getLink();
    }

    public String getUrl()
    {
        return url;
    }

    public String getLink()
    {
        return link;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("MainAdvertisingWidgetModel [url=");
        builder.append(url);
        builder.append(", link=");
        builder.append(link);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public boolean isAvailable(NetworkMessage message)
    {
        return false;
    }

    @Override
    public boolean isDataReady()
    {
        return true;
    }
}
