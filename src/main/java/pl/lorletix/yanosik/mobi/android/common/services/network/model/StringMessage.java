/*
 * Outgoing wrapper that sends one string as a StringValueProto.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import com.google.b.dz;

import pl.lorletix.protocol.messages.StringValueProto;
import pl.lorletix.protocol.messages.StringValueProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;

public class StringMessage extends RequestMessage {
	
	private String value;
	
	public StringMessage() {
	}
	
	@Override
	public dz createProtobufObject() {
		StringValueProtoBuilder builder = StringValueProto.newBuilder();
		// Sends whatever setValue last stored; before any call to setValue the value is null.
		builder.setValue(value);
		return builder.build();
	}
	
	public void setValue(String value) {
		this.value = value;
	}

}
