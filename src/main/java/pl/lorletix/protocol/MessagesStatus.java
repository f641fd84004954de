/*
 * A reply with an Integer Status and an array of TrackOfferMessage entries.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class MessagesStatus extends TableMessage implements MessagesStatusOrBuilder {

	/**
	 * Messages is typed TrackOfferMessage[], the only array of message objects in these tables.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class,
			"Messages", TrackOfferMessage[].class);

	private static final MessagesStatus DEFAULT = new MessagesStatus();

	private MessagesStatus() {
		super(FIELDS);
	}

	public static MessagesStatus getDefault() {
		return DEFAULT;
	}
}
