/*
 * Builds an email-and-password registration request with a newsletter opt-in flag and fresh client
 * info. createProtobufObject reads all three fields as they are at the moment it runs, so values
 * changed after a build only affect later builds.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.UnregisteredRegisterRequestProto;
import pl.lorletix.protocol.messages.UnregisteredRegisterRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

public class UnregisteredRegisterRequestMessage extends RequestMessage {

	private String email;

	private String password;

	/**
	 * Defaults to false, so false is sent unless the field is changed.
	 */
	private boolean newsletter;

	@Override
	public dz createProtobufObject() {

		UnregisteredRegisterRequestProtoBuilder builder = UnregisteredRegisterRequestProto.newBuilder();

		builder.setClientInfo((ClientInfoProto)new ClientInfoRequest().createProtobufObject());
		builder.setEmail(email);
		builder.setPassword(password);
		builder.setNewsletter(newsletter);

		return builder.build();
	}

	@Override
	public String toString() {

		String text = String.format("UnregisteredRegisterRequestMessage:  email=%s, password=%s, ", email, password);
		text += "newsletter " + String.valueOf(newsletter);

		return text;
	}

}
