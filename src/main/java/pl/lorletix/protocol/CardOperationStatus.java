/*
 * Reports a Boolean Status and a String Reason; CardStatus and DashboardStatus declare the same
 * two pairs, unlike the Integer Status in AccountIdStatus.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.OrlenVitayUnRegisterCardResponseProto.
 */
public final class CardOperationStatus extends TableMessage implements CardOperationStatusOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Boolean.class,
			"Reason", String.class);

	private static final CardOperationStatus DEFAULT = new CardOperationStatus();

	private CardOperationStatus() {
		super(FIELDS);
	}

	public static CardOperationStatus getDefault() {
		return DEFAULT;
	}
}
