/*
 * Outgoing report of a clicked feature: a ParkingAction code plus free-form text, checked at
 * construction and encoded into a FeatureClickEventProto.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import com.google.b.dz;

import pl.lorletix.protocol.messages.FeatureClickEventProto;
import pl.lorletix.protocol.messages.FeatureClickEventProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.ParkingAction;

public class FeatureClickEvent extends RequestMessage {
	
	private ParkingAction featureType;
	private String data;
	
	public FeatureClickEvent(ParkingAction featureType, String data) {
		super();
		// UNKNOWN is refused here so no event can carry it; featureType must also be non-null,
		// because createProtobufObject calls getCode on it.
		if (featureType == ParkingAction.UNKNOWN) {
			throw new IllegalArgumentException("Please use one of constant of FeatureType enum, not UNKNOWN");
		}
		this.featureType = featureType;
		this.data = data;
	}

	@Override
	public dz createProtobufObject() {
		FeatureClickEventProtoBuilder builder = FeatureClickEventProto.newBuilder();
		builder.setFeatureType(featureType.getCode());
		builder.setData(data);
		return builder.build();
	}
	
	@Override
	public String toString() {
		return "FeatureClickEvent [featureType=" + featureType + ", data="+ data+"]";
	}

}
