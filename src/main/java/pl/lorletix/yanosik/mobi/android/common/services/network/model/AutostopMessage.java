/*
 * Represents an autostop message between two planning users. It can be filled from a received
 * ProtoAutostopMessage or through setters, and createProtobufObject turns it back into a proto.
 * The feedback type travels as an integer code through FeedbackType. Each participant is an
 * AutostopPlanningUser that builds its own nested proto. Empty city strings and null users are
 * left out of the outgoing proto rather than set.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import android.text.TextUtils;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ProtoAutostopMessage;
import pl.lorletix.protocol.messages.ProtoAutostopMessageBuilder;
import pl.lorletix.protocol.messages.ProtoAutostopPlanningUser;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.FeedbackType;

public class AutostopMessage extends RequestMessage {

    private long trackOfferId;


    private FeedbackType messageType;

    private String startCity;

    private String endCity;


    private long trackDate;

    private int amountOfMoney;

    private int peopleCount;

    private AutostopPlanningUser autostopUser;

    private AutostopPlanningUser yanosikUser;

    private long messageDate;

    public AutostopMessage() {
    }

    public AutostopMessage(ProtoAutostopMessage protoObject) {
        // The constructor needs a non-null proto and copies every field. Both users are wrapped
        // even when the proto leaves them unset, so after this constructor getAutostopUser and
        // getYanosikUser return objects, not null.
        this.trackOfferId = protoObject.getTrackOfferId();
        // The message type is decoded through FeedbackType.fromCode; its result for an unknown
        // code is up to that method.
        this.messageType = FeedbackType.fromCode(protoObject.getMessageType());

        this.startCity = protoObject.getStartCity();
        this.endCity = protoObject.getEndCity();
        this.trackDate = protoObject.getTrackDate();
        this.amountOfMoney = protoObject.getAmountOfMoney();
        this.peopleCount = protoObject.getPeopleCount();

        this.autostopUser = new AutostopPlanningUser(protoObject.getAutostopUser());
        this.yanosikUser = new AutostopPlanningUser(protoObject.getYanosikUser());

        this.messageDate = protoObject.getMessageDate();

    }

    @Override
    public dz createProtobufObject() {

        ProtoAutostopMessageBuilder b = ProtoAutostopMessage.newBuilder();

        b.setTrackOfferId(trackOfferId);
        // messageType must be set before this call, since its code is read without a null check. A
        // message made with the no-argument constructor and no setMessageType would throw here.
        b.setMessageType(messageType.getCode());

        // TextUtils.isEmpty treats null and "" alike, so either one leaves the city unset in the
        // proto instead of handing null to the builder.
        if (!TextUtils.isEmpty(startCity)) {
            b.setStartCity(startCity);
        }
        if (!TextUtils.isEmpty(endCity)) {
            b.setEndCity(endCity);
        }
        // Numeric fields have no unset state here: values never assigned are written as zero.
        b.setTrackDate(trackDate);
        b.setAmountOfMoney(amountOfMoney);
        b.setPeopleCount(peopleCount);
        if (autostopUser != null) {
            // The nested user builds its own proto. The cast holds because
            // AutostopPlanningUser.createProtobufObject returns a ProtoAutostopPlanningUser.
            b.setAutostopUser((ProtoAutostopPlanningUser) autostopUser.createProtobufObject());
        }
        if (yanosikUser != null) {
            b.setYanosikUser((ProtoAutostopPlanningUser) yanosikUser.createProtobufObject());
        }
        b.setMessageDate(messageDate);

        return b.build();
    }

    public long getTrackOfferId() {
        return trackOfferId;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setMessageType(FeedbackType messageType) {
        this.messageType = messageType;
    }

    public void setAutostopUser(AutostopPlanningUser autostopUser) {
        this.autostopUser = autostopUser;
    }

    public void setAmountOfMoney(int amountOfMoney) {
        this.amountOfMoney = amountOfMoney;
    }


    public void setTrackOfferId(long trackOfferId) {
        this.trackOfferId = trackOfferId;
    }

    public FeedbackType getMessageType() {
        return messageType;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setYanosikUser(AutostopPlanningUser yanosikUser) {
        this.yanosikUser = yanosikUser;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public void setTrackDate(long trackDate) {
        this.trackDate = trackDate;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setMessageDate(long messageDate) {
        this.messageDate = messageDate;
    }

    public String getEndCity() {
        return endCity;
    }

    public long getTrackDate() {
        return trackDate;
    }

    public int getAmountOfMoney() {
        return amountOfMoney;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public AutostopPlanningUser getAutostopUser() {
        return autostopUser;
    }

    public AutostopPlanningUser getYanosikUser() {
        return yanosikUser;
    }

    public long getMessageDate() {
        return messageDate;
    }

    @Override
    public String toString() {
        return "AutostopMessage [trackOfferId=" + trackOfferId + ", messageType="
                + messageType + ", startCity=" + startCity + ", endCity="
                + endCity + ", trackDate=" + trackDate + ", amountOfMoney="
                + amountOfMoney + ", peopleCount=" + peopleCount
                + ", autostopUser=" + autostopUser + ", yanosikUser="
                + yanosikUser + ", messageDate=" + messageDate + "]";
    }
}
