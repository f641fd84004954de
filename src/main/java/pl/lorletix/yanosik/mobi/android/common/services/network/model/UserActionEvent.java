/*
 * Sends a banner action code with a detail string as a ProtoUserActionEvent; toString shows both
 * values.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ProtoUserActionEvent;
import pl.lorletix.protocol.messages.ProtoUserActionEventBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.BannerActionType;

public class UserActionEvent extends RequestMessage{

	private BannerActionType action;
	private String detail;

	@Override
	public dz createProtobufObject() {
		ProtoUserActionEventBuilder b = ProtoUserActionEvent.newBuilder();

		// action must be non-null when this runs, because its code is read without a check.
		b.setAction(action.getCode());
		b.setDetail(detail);

		return b.build();
	}

	@Override
	public String toString() {
		return String.format("UserActionEvent: %s, %s", action, detail);
	}
}
