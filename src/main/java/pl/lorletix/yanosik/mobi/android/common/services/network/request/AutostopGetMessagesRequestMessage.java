/*
 * Builds the request for autostop messages. createProtobufObject fills a fresh builder with client
 * info, the creandiId value and the message date, then builds the message.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.AutostopGetMessagesRequest;
import pl.lorletix.protocol.messages.AutostopGetMessagesRequestBuilder;
import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

public class AutostopGetMessagesRequestMessage extends RequestMessage {
	private long creandiId;
	private long messageDate;

	@Override
	public dz createProtobufObject() {
		AutostopGetMessagesRequestBuilder builder = AutostopGetMessagesRequest.newBuilder();
		// Client info is not stored in the message; it is created anew from a new
		// ClientInfoRequest on each call.
		builder.setClientInfo((ClientInfo) new ClientInfoRequest().createProtobufObject());
		builder.setCreandiId(creandiId);
		builder.setMessageDate(messageDate);
		return builder.build();
	}

	/**
	 * Set this before createProtobufObject, because an unset date is sent as 0.
	 */
	public void setMessageDate(long messageDate) {
		this.messageDate = messageDate;
	}

	@Override
	public String toString() {
		return "AutostopGetMessagesRequestMessage [creandiId=" + creandiId + ", messageDate=" + messageDate + "]";
	}
}
