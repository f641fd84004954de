/*
 * Parses a TextResponse and keeps its text in a private field, which holds an empty string before
 * decode.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.TextResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

public class TextResponseMessage extends NetworkMessage {

	private String text = "";

	public TextResponseMessage() {
	}

	@Override
	public void decode(byte[] bytes) throws dw {
		TextResponse msg = TextResponse.parseFrom(bytes);
		text = msg.getText();
	}
}
