/*
 * Carries a request of client info, a nick and two long values, insurance and inspection, as
 * fields 1 to 4 in FIELDS order. The getters read by that position; parseFrom and newBuilder both
 * start from one shared default.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.InsuranceRequest.
 */
public final class CarDetailsRequest extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"nick", String.class,
			"insurance", Long.class,
			"inspection", Long.class);

	/**
	 * The constructor is private, so no code outside this class can create an instance with new.
	 */
	private static final CarDetailsRequest DEFAULT = new CarDetailsRequest();

	private CarDetailsRequest() {
		super(FIELDS);
	}

	public static CarDetailsRequest getDefault() {
		return DEFAULT;
	}

	public static CarDetailsRequestBuilder newBuilder() {
		return new CarDetailsRequestBuilder(DEFAULT);
	}

	public static CarDetailsRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public String getNick() {
		return get(2);
	}

	public long getInsurance() {
		return get(3);
	}

	public long getInspection() {
		return get(4);
	}
}
