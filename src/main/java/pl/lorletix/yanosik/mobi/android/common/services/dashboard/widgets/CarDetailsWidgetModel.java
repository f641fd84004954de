/*
 * Holds a car's inspection and insurance dates decoded from the widget's raw data, and records the
 * outcome of a car-details response message. The constructor registers
 * CAR_DETAILS_RESPONSE_MESSAGE through addListener, and isAvailable consumes such a message by
 * copying its status and setting received. The dates come only from parseResponse, while status
 * and received come only from isAvailable.
 */
package pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets;

import com.google.b.dw;

import java.util.Date;

import pl.lorletix.protocol.CarDetailsProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidgetData;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.CarDetailsResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class CarDetailsWidgetModel extends WidgetModel
{
    private Date inspectionDate;
    private Date insuranceDate;
    private boolean status;
    private boolean received;
    private String reason;
    private long timestamp;

    public CarDetailsWidgetModel()
    {
        super();
        // Defaults until a response arrives: status false, received false, an empty reason and a
        // zero timestamp.
        this.status = false;
        this.received = false;
        this.reason = "";
        this.timestamp = 0;

        setWidgetType(WidgetType.CAR_DETAILS_WIDGET);
        addListener(MessageType.CAR_DETAILS_RESPONSE_MESSAGE);
    }

    @Override
    public void parseResponse(DashboardWidgetData dashboardWidgetData) throws dw
    {
        CarDetailsProto carDetailsProto = CarDetailsProto.parseFrom(dashboardWidgetData.getData());

        // Date(long) treats each value as milliseconds since the epoch, so a value of 0 becomes
        // the epoch instant rather than null.
        this.inspectionDate = new Date(carDetailsProto.getInspectionDate());
        this.insuranceDate = new Date(carDetailsProto.getInsuranceDate());
    }

    public Date getInsuranceDate()
    {
        return insuranceDate;
    }

    public Date getInspectionDate()
    {
        return inspectionDate;
    }

    public void setInspectionDate(Date inspectionDate)
    {
        this.inspectionDate = inspectionDate;
    }

    public void setInsuranceDate(Date insuranceDate)
    {
        this.insuranceDate = insuranceDate;
    }

    public boolean isStatus()
    {
        return status;
    }

    public boolean isReceived()
    {
        return received;
    }

    public String getReason()
    {
        return reason;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("CarDetailsWidgetModel [inspectionDate=");
        builder.append(inspectionDate);
        builder.append(", insuranceDate=");
        builder.append(insuranceDate);
        builder.append(", status=");
        builder.append(status);
        builder.append(", received=");
        builder.append(received);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public boolean isAvailable(NetworkMessage message)
    {
        // Returns true only for a CarDetailsResponseMessage; any other message is logged and
        // returns false with every field unchanged.
        boolean consumed = false;
        Logger.logInfo("CarDetailsWidgetModel - onResponseReceived - "
                + message.getClass().getSimpleName());

        if (message instanceof CarDetailsResponseMessage)
        {
            CarDetailsResponseMessage responseMessage = (CarDetailsResponseMessage) message;
            // Only the status is copied; the message's reason is logged but not stored in the
            // reason field.
            this.status = responseMessage.getStatus();
            this.received = true;
            consumed = true;

            Logger.logInfo("CarDetailsWidgetModel - CarDetailsResponseMessage status: "
                    + responseMessage.getStatus() + " reason: " + responseMessage.getReason());
        }

        return consumed;
    }    
    
    @Override
	public boolean isDataReady() {
		// Always true, so readiness does not wait for a car-details response.
		return true;
	}
}
