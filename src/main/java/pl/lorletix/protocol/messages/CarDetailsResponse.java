/*
 * Carries a reply of a boolean status and a reason string, fields 1 and 2 in FIELDS order. Getters
 * read by that position, and parseFrom and newBuilder start from the shared default instance.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.InsuranceStatus.
 */
public final class CarDetailsResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"status", Boolean.class,
			"reason", String.class);

	private static final CarDetailsResponse DEFAULT = new CarDetailsResponse();

	private CarDetailsResponse() {
		super(FIELDS);
	}

	public static CarDetailsResponse getDefault() {
		return DEFAULT;
	}

	public static CarDetailsResponseBuilder newBuilder() {
		return new CarDetailsResponseBuilder(DEFAULT);
	}

	public static CarDetailsResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	/**
	 * Returns a primitive boolean from field 1, so that entry must stay Boolean.
	 */
	public boolean getStatus() {
		return get(1);
	}

	public String getReason() {
		return get(2);
	}
}
