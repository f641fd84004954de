/*
 * Builds a registration request keyed by a Facebook id, with an email and a newsletter opt-in
 * flag, and attaches fresh client info. createProtobufObject reads the three fields as they stand
 * at call time.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.UnregisteredRegisterFacebookRequestProto;
import pl.lorletix.protocol.messages.UnregisteredRegisterFacebookRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

public class UnregisteredRegisterFacebookRequestMessage extends RequestMessage {

	private String facebookId;

	private String email;

	/**
	 * Defaults to false, so false is sent unless the field is changed.
	 */
	private boolean newsletter;

	@Override
	public dz createProtobufObject() {

		UnregisteredRegisterFacebookRequestProtoBuilder builder = UnregisteredRegisterFacebookRequestProto.newBuilder();

		builder.setClientInfo((ClientInfoProto)new ClientInfoRequest().createProtobufObject());
		builder.setFacebookId(facebookId);
		builder.setEmail(email);
		builder.setNewsletter(newsletter);

		return builder.build();
	}

	@Override
	public String toString() {

		// The format ends with a comma and the next line appends without a space, producing output
		// like "...email=E,newsletter false". A null facebookId or email prints as null.
		String text = String.format("UnregisteredRegisterFacebookRequestMessage:  facebookId=%s, email=%s,", facebookId, email);
		text += "newsletter " + String.valueOf(newsletter);

		return text;
	}

}
