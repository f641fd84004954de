/*
 * Holds the card widget's point balances, card-sent flag and coupon URL decoded from the widget's
 * raw data, plus the latest card-registration response. The constructor registers the registration
 * response type through addListener, and isAvailable stores a matching response. Each parse also
 * writes the card-sent flag to the preference store. Readiness depends only on the sensor source
 * being disabled.
 */
package pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets;

import com.google.b.dw;

import pl.lorletix.protocol.OrlenVitayProto;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidgetData;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.OrlenVitayRegisterCardResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class OrlenVitayWidgetModel extends WidgetModel
{
    private long beneficentPoints;
    private long beneficentPointsDate;
    private boolean cardSent;
    private int userPoints;
    private String couponUrl;
    /**
     * Null until the first registration response arrives; each later response replaces it.
     */
    private OrlenVitayRegisterCardResponseMessage registerVitayCardResponse;

    public OrlenVitayWidgetModel()
    {
        super();
        setWidgetType(WidgetType.ORLEN_VITAY);
        addListener(MessageType.ORLEN_VITAY_REGISTER_CARD_RESPONSE_MESSAGE);

    }

    @Override
    public void parseResponse(DashboardWidgetData dashboardWidgetData) throws dw
    {
        // If parseFrom throws, no field or preference changes, because every assignment comes
        // after decoding.
        OrlenVitayProto orlenVitayProto = OrlenVitayProto.parseFrom(dashboardWidgetData.getData());
        this.beneficentPoints = orlenVitayProto.getBeneficentPoints();
        this.beneficentPointsDate = orlenVitayProto.getBeneficentPointsDate();
        this.cardSent = orlenVitayProto.isCardSent();
        this.userPoints = orlenVitayProto.getUserPoints();
        this.couponUrl = orlenVitayProto.getCouponUrl();

        // Each parse overwrites the preference with cardSent, so an earlier true becomes false
        // when the latest data says the card was not sent.
        if (cardSent)
        {
            PreferenceStore.putBoolean(PreferenceKey.USER_ORLEN, true);
        }
        else
        {
            PreferenceStore.putBoolean(PreferenceKey.USER_ORLEN, false);
        }
    }

    public long getBeneficentPoints()
    {
        return beneficentPoints;
    }

    public long getBeneficentPointsDate()
    {
        return beneficentPointsDate;
    }

    public boolean isCardSent()
    {
        return cardSent;
    }

    public int getUserPoints()
    {
        return userPoints;
    }

    public String getCouponUrl()
    {
        return couponUrl;
    }

    public OrlenVitayRegisterCardResponseMessage getRegisterVitayCardResponse()
    {
        return registerVitayCardResponse;
    }

    @Override
    public boolean isAvailable(NetworkMessage message)
    {
        // Returns true only for a registration response; any other message returns false and
        // leaves the stored response unchanged.
        boolean consumed = false;
        Logger.logInfo("OrlenVitayWidgetModel - onResponseReceived - "
                + message.getClass().getSimpleName());

        if (message instanceof OrlenVitayRegisterCardResponseMessage)
        {
            OrlenVitayRegisterCardResponseMessage responseMessage = (OrlenVitayRegisterCardResponseMessage) message;
            // The whole message is kept, so callers can read its status and reason through the
            // getter.
            this.registerVitayCardResponse = responseMessage;
            consumed = true;

            Logger.logInfo("OrlenVitayWidgetModel - RegisterVitayCardResponseMessage status: "
                    + responseMessage.getStatus() + " reason: " + responseMessage.getReason());
        }

        return consumed;
    }

    @Override
    public boolean isDataReady()
    {
        // True only while the sensor source from AppRegistry reports itself disabled; it is
        // queried on every call.
        return !AppRegistry.getSensorSource().isEnabled();
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("OrlenVitayWidgetModel [beneficentPoints=");
        builder.append(beneficentPoints);
        builder.append(", beneficentPointsDate=");
        builder.append(beneficentPointsDate);
        builder.append(", isCardSent=");
        builder.append(cardSent);
        builder.append(", userPoints=");
        builder.append(userPoints);
        builder.append(", couponUrl=");
        builder.append(couponUrl);
        builder.append(", registerVitayCardResponse=");
        // StringBuilder appends "null" here before any registration response has arrived.
        builder.append(registerVitayCardResponse);
        builder.append("]");
        return builder.toString();
    }
}
