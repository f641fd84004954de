/*
 * Sends a nested AppStartupRequest header with a Nick and a CardNumber string; CardNumberRequest
 * declares exactly the same three fields in the same order.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.OrlenVitayUnRegisterCardRequestProto.
 */
public final class CardNumberNick extends TableMessage implements CardNumberNickOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Nick", String.class,
			"CardNumber", String.class);

	private static final CardNumberNick DEFAULT = new CardNumberNick();

	private CardNumberNick() {
		super(FIELDS);
	}

	public static CardNumberNick getDefault() {
		return DEFAULT;
	}
}
