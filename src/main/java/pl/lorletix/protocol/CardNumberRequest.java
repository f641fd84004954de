/*
 * Declares the header, Nick and CardNumber fields in that order, matching CardNumberNick pair for
 * pair, so both tables give the same names the same positions.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.OrlenVitayRegisterCardRequestProto.
 */
public final class CardNumberRequest extends TableMessage implements CardNumberRequestOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Nick", String.class,
			"CardNumber", String.class);

	private static final CardNumberRequest DEFAULT = new CardNumberRequest();

	private CardNumberRequest() {
		super(FIELDS);
	}

	public static CardNumberRequest getDefault() {
		return DEFAULT;
	}
}
