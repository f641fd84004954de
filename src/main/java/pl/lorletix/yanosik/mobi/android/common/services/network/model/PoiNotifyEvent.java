/*
 * Request message that reports a POI notification to the network layer. Setters fill in the id,
 * the type, the inform flag and the start and end GPS positions. createProtobufObject then packs
 * them into a PoiNotifyProto. poiType, startPoint and endPoint are dereferenced with no null
 * check, so they must be set before createProtobufObject or toString is called.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import com.google.b.dz;

import pl.lorletix.protocol.messages.GpsPositionProto;
import pl.lorletix.protocol.messages.PoiNotifyProto;
import pl.lorletix.protocol.messages.PoiNotifyProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

public class PoiNotifyEvent extends RequestMessage {

    private long poiId;
    private PoiType poiType;
    private boolean inform;
    private GpsPosition startPoint;
    private GpsPosition endPoint;

    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public void setPoiType(PoiType poiType) {
        this.poiType = poiType;
    }

    public void setInform(boolean inform) {
        this.inform = inform;
    }

    public void setStartPoint(GpsPosition startPoint) {
        this.startPoint = startPoint;
    }

    public void setEndPoint(GpsPosition endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public dz createProtobufObject() {
        PoiNotifyProtoBuilder notify = PoiNotifyProto.newBuilder();
        notify.setPoiId(poiId);
        // The type travels as its numeric code, not as the enum.
        notify.setPoiType(poiType.getCode());
        notify.setInform(inform);
        // Each position builds its own protobuf object, which is cast here. The cast throws
        // ClassCastException unless that object is a GpsPositionProto.
        notify.setStartPoint((GpsPositionProto) startPoint.createProtobufObject());
        notify.setEndPoint((GpsPositionProto) endPoint.createProtobufObject());

        return notify.build();
    }

    @Override
    public String toString() {
        // Prints only the id and the two positions; the type and the inform flag are left out.
        return String.format("PoiNotifyEvent: %s, %s, %s ", poiId, startPoint.toString(), endPoint.toString());
    }
}
