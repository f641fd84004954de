/*
 * Builds the request that reports an action on a POI. It combines client info, position and an
 * action code with an optional POI type, undercover car model and POI id. Callers fill the fields
 * through the setters. createProtobufObject then reads them, logs the message through toString and
 * returns the built proto.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import java.util.Locale;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.PositionProto;
import pl.lorletix.protocol.messages.ReportPoiActionRequestProto;
import pl.lorletix.protocol.messages.ReportPoiActionRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.AlertResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.CarModel;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class ReportPoiActionRequestMessage extends RequestMessage {
	
	private GpsPosition position;
	
	private AlertResponse actionType;

	private PoiType poiType;

	private CarModel undercoverModel;

	/**
	 * Zero means no id: the proto field is only set when this value is nonzero, so setPoiId(0) is
	 * the same as never calling it.
	 */
	private long poiId = 0;

	private boolean stationary = false;
	
	@Override
	public dz createProtobufObject() {
		ReportPoiActionRequestProtoBuilder requestMessage = ReportPoiActionRequestProto.newBuilder();
		requestMessage.setClientInfo((ClientInfoProto)new ClientInfoRequest().createProtobufObject());
		// position and actionType start null and are dereferenced here and on the next line.
		// Calling this method before setPosition and setActionType therefore throws
		// NullPointerException.
		requestMessage.setPosition((PositionProto)position.createProtobufObject());
		requestMessage.setActionType(actionType.getCode());

		// A null type or model leaves that proto field unset. For example, a report configured
		// with only a position and an action type carries neither field.
		if (poiType != null) {
			requestMessage.setPoiType(poiType.getCode());
		}
		
		if (undercoverModel != null) {
			requestMessage.setUndercoverModel(undercoverModel.getCode());
		}

		if(poiId != 0)
			requestMessage.setPoiId(poiId);
		
		// Always sent; it is false unless setStationary(true) was called.
		requestMessage.setStationary(stationary);
		
		// Orlen users also send their lower-cased nick
		if(PreferenceStore.getBoolean(PreferenceKey.USER_ORLEN)){
			requestMessage.setOrlenUser(true);
			// Lower-casing uses the device's default locale, so the nick sent can differ between
			// locales. currentNick must be non-null whenever the preference flag is set.
			requestMessage.setNick(ActivationState.currentNick.toLowerCase(Locale.getDefault()));
		}
		
		// Every built request is logged with all its fields through toString below.
		Logger.logInfo(toString());

		return requestMessage.build();
	}


	public GpsPosition getPosition() {
		return position;
	}

	public void setPosition(GpsPosition position) {
		this.position = position;
	}

	public void setActionType(AlertResponse actionType) {
		this.actionType = actionType;
	}

	public void setPoiType(PoiType poiType) {
		this.poiType = poiType;
	}

	public void setUndercoverModel(CarModel undercoverModel) {
		this.undercoverModel = undercoverModel;
	}

	public void setPoiId(long poiId) {
		this.poiId = poiId;
	}
	
	public void setStationary(boolean stationary) {
		this.stationary = stationary;
	}

	@Override
	public String toString() {
		return "ReportPoiActionRequestMessage [position=" + position
				+ ", actionType=" + actionType + ", poiType=" + poiType
				+ ", undercoverModel=" + undercoverModel + ", poiId=" + poiId
				+ ", stationary=" + stationary + "]";
	}
}
