package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.PoiListResponseProto;
import pl.lorletix.protocol.messages.TextMessageProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.TextMessage;

/**
 * Decodes the response's text messages in the order received, appending them to the list.
 */
public class PoiListResponseMessage extends NetworkMessage {

	private List<TextMessage> messages = new ArrayList<TextMessage>();
	
	@Override
	public void decode(byte[] data) throws dw {

		PoiListResponseProto response = PoiListResponseProto.parseFrom(data);

		for (TextMessageProto message : response.getMessagesList()) {
			messages.add(new TextMessage(message));
		}
		
	}

	public List<TextMessage> getMessages() {
		return messages;
	}
	
	
}
