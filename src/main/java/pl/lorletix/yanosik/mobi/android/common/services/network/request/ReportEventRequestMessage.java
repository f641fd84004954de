/*
 * Builds an event report that carries client info and at most one event, chosen by a fixed
 * priority among five event fields. The setters store events, and createProtobufObject takes the
 * first non-null one in this order: language change, POI notify, work time check, user action,
 * feature click. It then sets the matching EventType code and the converted event. The constructor
 * selects the connection type and calls setResponse(false).
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.CheckWorkTimeEventProto;
import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.FeatureClickEventProto;
import pl.lorletix.protocol.messages.PoiNotifyEventProto;
import pl.lorletix.protocol.messages.ReportEventRequestProto;
import pl.lorletix.protocol.messages.ReportEventRequestProtoBuilder;
import pl.lorletix.protocol.messages.StringMessageProto;
import pl.lorletix.protocol.messages.UserActionEventProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.EventType;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.CheckWorkTimeEvent;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.FeatureClickEvent;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.PoiNotifyEvent;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.StringMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.UserActionEvent;

/**
 * Wiadomosc ze zdarzeniem.
 *
 */
public class ReportEventRequestMessage extends RequestMessage {

    /**
     * Each field holds one possible event, with null meaning it is not set; more than one may be
     * set, but only the highest-priority one is sent.
     */
    private PoiNotifyEvent poiNotifyEvent = null;
    private StringMessage languageChangeEvent = null;
    private CheckWorkTimeEvent checkWorkTimeEvent = null;
    private UserActionEvent userActionEvent = null;
    private FeatureClickEvent featureClickEvent = null;

    public ReportEventRequestMessage() {
        setCommunicationType(ConnectionType.SOCKET_KAFKA);
        setResponse(false);
    }


    @Override
    public dz createProtobufObject() {
        // A new ClientInfoRequest is created on every build, so client info is not kept on this
        // object.
        ReportEventRequestProtoBuilder protoMessage = ReportEventRequestProto.newBuilder();
        protoMessage.setClientInfo((ClientInfoProto) new ClientInfoRequest().createProtobufObject());

        // Language change outranks every other event. Example: when both languageChangeEvent and
        // poiNotifyEvent are set, only the language change code and event go out, and the POI
        // event is left out of this request.
        if (languageChangeEvent != null) {
            protoMessage.setEventType(EventType.LANGUAGE_CHANGE_EVENT.getCode());
            protoMessage.setLanguageChangeEvent((StringMessageProto) languageChangeEvent.createProtobufObject());

        } else if (poiNotifyEvent != null) {
            // The event type code and the event body are set as a pair, so the receiver gets a
            // type that matches the field that is filled.
            protoMessage.setEventType(EventType.POI_NOTIFY_EVENT.getCode());
            protoMessage.setPoiNotifyEvent((PoiNotifyEventProto) poiNotifyEvent.createProtobufObject());
        } else if (checkWorkTimeEvent != null) {
            protoMessage.setEventType(EventType.CHECK_WORK_TIME_EVENT.getCode());
            protoMessage.setCheckWorkTimeEvent((CheckWorkTimeEventProto) checkWorkTimeEvent.createProtobufObject());
        } else if (userActionEvent != null) {
            protoMessage.setEventType(EventType.USER_ACTION_EVENT.getCode());
            protoMessage.setUserActionEvent((UserActionEventProto) userActionEvent.createProtobufObject());
        } else if (featureClickEvent != null) {
            // Feature click is checked last, so it is sent only when the other four fields are all
            // null.
            protoMessage.setEventType(EventType.FEATURE_EVENT_CLICK.getCode());
            protoMessage.setFeatureClickEvent((FeatureClickEventProto) featureClickEvent.createProtobufObject());
        }

        // When all five fields are null, the request carries client info and neither an event type
        // nor an event.
        return protoMessage.build();
    }

    /**
     * Setting one event does not clear the others, so on a reused instance a caller who wants a
     * lower-priority event sent must set the higher-priority ones back to null first.
     */
    public void setLanguageChangeEvent(final StringMessage event) {
        this.languageChangeEvent = event;
    }

    public void setPoiNotifyEvent(final PoiNotifyEvent eventInfo) {
        this.poiNotifyEvent = eventInfo;
    }

    public void setCheckWorkTimeEvent(final CheckWorkTimeEvent eventInfo) {
        this.checkWorkTimeEvent = eventInfo;
    }

    public void setFeatureClickEvent(final FeatureClickEvent feature) {
        this.featureClickEvent = feature;
    }

    @Override
    public String toString() {
        // Lists all five fields, including any that createProtobufObject would skip because of the
        // priority order.
        return "ReportEventRequestMessage " +
                "[poiNotifyEvent=" + poiNotifyEvent +
                ", languageChangeEvent=" + languageChangeEvent +
                ", checkWorkTimeEvent=" + checkWorkTimeEvent +
                ", userActionEvent=" + userActionEvent +
                ", featureClickEvent=" + featureClickEvent + "]";
    }


}
