/*
 * Decodes the reply to an autostop messages request into a status and two separate lists: ordinary
 * messages and track offers. Each item in either list is wrapped as an AutostopMessage. Callers
 * read the lists through the getters after decode has run, and both getters return null before
 * that.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.AutostopGetMessagesResponse;
import pl.lorletix.protocol.messages.AutostopMessageItem;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopMessage;

public class AutostopGetMessagesResponseMessage extends NetworkMessage {
	private int status;
	private List<AutostopMessage> messages;
	private List<AutostopMessage> trackOffers;

	@Override
	public void decode(byte[] message) throws dw {
		AutostopGetMessagesResponse response = AutostopGetMessagesResponse.parseFrom(message);
		status = response.getStatus();

		// Each list is sized to the count in the reply, so copying needs no regrowth, and a count
		// of 0 gives an empty list rather than null.
		messages = new ArrayList<AutostopMessage>(response.getMessagesCount());
		trackOffers = new ArrayList<AutostopMessage>(response.getTrackOffersCount());

		for (AutostopMessageItem messageItem : response.getMessagesList()) {
			messages.add(new AutostopMessage(messageItem));
		}

		// Track offers use the same AutostopMessage model as messages and are kept apart only by
		// which list holds them.
		for (AutostopMessageItem messageItem : response.getTrackOffersList()) {
			trackOffers.add(new AutostopMessage(messageItem));
		}
	}

	public List<AutostopMessage> getMessages() {
		return messages;
	}

	public List<AutostopMessage> getTrackOffers() {
		return trackOffers;
	}

	@Override
	public String toString() {
		return "AutostopGetMessagesResponseMessage [status=" + status + ", messages=" + messages + ", trackOffers=" + trackOffers
				+ "]";
	}
}
