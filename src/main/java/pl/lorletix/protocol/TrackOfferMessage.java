/*
 * Offer notice with a long offer id, integer MessageType, start and end city strings, long track
 * and message dates, money and people counts and two IdNickPhone users.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.ProtoAutostopMessage.
 */
public final class TrackOfferMessage extends TableMessage implements TrackOfferMessageOrBuilder {

	/**
	 * StatusMessagesOffers uses this type as the element of both its arrays, so changes here
	 * affect both.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"TrackOfferId", Long.class,
			"MessageType", Integer.class,
			"StartCity", String.class,
			"EndCity", String.class,
			"TrackDate", Long.class,
			"AmountOfMoney", Integer.class,
			"PeopleCount", Integer.class,
			"AutostopUser", IdNickPhone.class,
			"YanosikUser", IdNickPhone.class,
			"MessageDate", Long.class);

	private static final TrackOfferMessage DEFAULT = new TrackOfferMessage();

	private TrackOfferMessage() {
		super(FIELDS);
	}

	public static TrackOfferMessage getDefault() {
		return DEFAULT;
	}
}
