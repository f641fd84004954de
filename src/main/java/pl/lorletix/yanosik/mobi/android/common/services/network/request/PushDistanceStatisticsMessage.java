/*
 * Builds a distance statistics message from three totals named total, total10 and total30, and
 * from optional current-day and last-day DayDistance entries, together with client info. The
 * constructor selects the connection type, the setters fill the fields, and createProtobufObject
 * reads them at build time, converting each day entry through its own createProtobufObject.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.DayDistanceProto;
import pl.lorletix.protocol.messages.PushDistanceStatisticsProto;
import pl.lorletix.protocol.messages.PushDistanceStatisticsProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DayDistance;

/**
 * Wiadomosc z przebiegiem
 *
 */
public class PushDistanceStatisticsMessage extends RequestMessage {

    /**
     * Total
     */
    private int total;

    /**
     * Total 10 ostatnich dni
     */
    private int total10;

    /**
     * Total dla 30 ostatnich dni
     */
    private int total30;

    /**
     * Przebieg dzisiaj
     */
    private DayDistance currentDay;

    /**
     * Przebieg z ostatniego dnia
     */
    private DayDistance lastDay;

    /**
     * The connection type is fixed at construction, and nothing in this class changes it later.
     */
    public PushDistanceStatisticsMessage() {
        this.setCommunicationType(ConnectionType.SOCKET_KAFKA);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public dz createProtobufObject() {
        final PushDistanceStatisticsProtoBuilder protoMessage = PushDistanceStatisticsProto.newBuilder();
        protoMessage.setClientInfo((ClientInfoProto) new ClientInfoRequest().createProtobufObject());

        // The three totals are set on every build, so a total whose setter never ran goes out as
        // 0, the int default.
        protoMessage.setTotal(this.total);
        protoMessage.setTotal10(this.total10);
        protoMessage.setTotal30(this.total30);

        // Each day entry is included only when it is set; a null day leaves that field unset
        // rather than being converted. Example: when only setCurrentDay was called, the request
        // carries currentDay and no lastDay.
        if (currentDay != null) {
            protoMessage.setCurrentDay((DayDistanceProto) this.currentDay.createProtobufObject());
        }
        if (lastDay != null) {
            protoMessage.setLastDay((DayDistanceProto) this.lastDay.createProtobufObject());
        }
        return protoMessage.build();
    }

    public void setTotal(int total) {
        this.total = total;      
    }

    /**
     * The parameter is named total, but this setter fills total10.
     */
    public void setTotal10(int total) {
        this.total10 = total;        
    }

    /**
     * The parameter is named total, but this setter fills total30.
     */
    public void setTotal30(int total) {
        this.total30 = total;
    }

    public void setCurrentDay(DayDistance day) {
        this.currentDay=day;
    }
    
    public void setLastDay(DayDistance day) {
        this.lastDay=day;
    }

    @Override
    public String toString() {
        // Day entries are printed through DayDistance's own toString, or as null when they were
        // not set.
        return "PushDistanceStatisticsMessage [total=" + total + ", total10=" + total10 + ", total30=" + total30 + ", currentDay=" + currentDay + ", lastDay=" + lastDay + "]";
    }


}
