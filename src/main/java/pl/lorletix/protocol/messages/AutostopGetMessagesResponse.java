/*
 * Defines a reply with an integer status and two repeated fields, messages and trackOffers, both
 * declared as ProtoAutostopMessage arrays. Each repeated field has a list getter using get and a
 * count getter using count on the same index: 2 for messages, 3 for trackOffers. newBuilder and
 * parseFrom start from the shared DEFAULT.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Same wire form as pl.lorletix.protocol.StatusMessagesOffers.
 */
public final class AutostopGetMessagesResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"status", Integer.class,
			"messages", ProtoAutostopMessage[].class,
			"trackOffers", ProtoAutostopMessage[].class);

	private static final AutostopGetMessagesResponse DEFAULT = new AutostopGetMessagesResponse();

	private AutostopGetMessagesResponse() {
		super(FIELDS);
	}

	public static AutostopGetMessagesResponse getDefault() {
		return DEFAULT;
	}

	public static AutostopGetMessagesResponseBuilder newBuilder() {
		return new AutostopGetMessagesResponseBuilder(DEFAULT);
	}

	public static AutostopGetMessagesResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getStatus() {
		return get(1);
	}

	public List<AutostopMessageItem> getMessagesList() {
		return get(2);
	}

	public int getMessagesCount() {
		return count(2);
	}

	public List<AutostopMessageItem> getTrackOffersList() {
		return get(3);
	}

	public int getTrackOffersCount() {
		return count(3);
	}
}
