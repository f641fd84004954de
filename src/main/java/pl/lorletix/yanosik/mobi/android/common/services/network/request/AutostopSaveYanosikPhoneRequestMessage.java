/*
 * Builds the request that saves a phone number for autostop. setPhone must be called first, and
 * createProtobufObject then packs client info and the phone into the message.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.AutostopSaveYanosikPhoneRequest;
import pl.lorletix.protocol.messages.AutostopSaveYanosikPhoneRequestBuilder;
import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

public class AutostopSaveYanosikPhoneRequestMessage extends RequestMessage {
	private String phone;

	@Override
	public dz createProtobufObject() {
		AutostopSaveYanosikPhoneRequestBuilder builder = AutostopSaveYanosikPhoneRequest.newBuilder();
		builder.setClientInfo((ClientInfo) new ClientInfoRequest().createProtobufObject());
		// The phone string is passed to the builder as held; this class does no checking or
		// formatting of the number.
		builder.setPhone(phone);
		return builder.build();
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public String toString() {
		return "AutostopSaveYanosikPhoneRequestMessage [phone=" + phone + "]";
	}
}
