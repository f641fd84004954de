/*
 * Holds a Boolean Status and a String Reason, the same pairs as CardOperationStatus, exposed
 * through one shared default instance.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.OrlenVitayRegisterCardResponseProto.
 */
public final class CardStatus extends TableMessage implements CardStatusOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Boolean.class,
			"Reason", String.class);

	private static final CardStatus DEFAULT = new CardStatus();

	private CardStatus() {
		super(FIELDS);
	}

	public static CardStatus getDefault() {
		return DEFAULT;
	}
}
