/*
 * Builds the request that changes an autostop track. Callers set the kind of change with
 * setEditType and the route with setTrack. createProtobufObject then packs client info, the
 * creandiId value, the change code and the converted route.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.AutostopTrack;
import pl.lorletix.protocol.messages.AutostopTrackEditRequest;
import pl.lorletix.protocol.messages.AutostopTrackEditRequestBuilder;
import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopRoute;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.ChangeType;

public class AutostopTrackEditRequestMessage extends RequestMessage {
	private long creandiId;
	private ChangeType editType;
	private AutostopRoute track;

	@Override
	public dz createProtobufObject() {
		AutostopTrackEditRequestBuilder builder = AutostopTrackEditRequest.newBuilder();
		builder.setClientInfo((ClientInfo) new ClientInfoRequest().createProtobufObject());
		builder.setCreandiId(creandiId);
		// The ChangeType is sent as its numeric code, and the reply side maps it back with
		// ChangeType.fromCode.
		builder.setEditType(editType.getCode());
		// Both editType and track are dereferenced without a null check, so both setters must be
		// called before this method.
		builder.setTrack((AutostopTrack) track.createProtobufObject());
		return builder.build();
	}

	public void setTrack(AutostopRoute track) {
		this.track = track;
	}

	public void setEditType(ChangeType editType) {
		this.editType = editType;
	}

	@Override
	public String toString() {
		return "AutostopTrackEditRequestMessage [creandiId=" + creandiId + ", editType=" + editType + ", track=" + track + "]";
	}
}
