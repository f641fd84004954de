/*
 * Reports a service status flag, a company name and the time of the last customers update, read by
 * positions 1 to 3 of a three-entry table.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.ServiceStatus.
 */
public final class FlotisServiceStatusResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"serviceStatus", Boolean.class,
			"companyName", String.class,
			"lastCustomersUpdateTime", Long.class);

	/**
	 * Built after FIELDS, since static initializers run top to bottom and the constructor needs
	 * the table.
	 */
	private static final FlotisServiceStatusResponse DEFAULT = new FlotisServiceStatusResponse();

	private FlotisServiceStatusResponse() {
		super(FIELDS);
	}

	public static FlotisServiceStatusResponse getDefault() {
		return DEFAULT;
	}

	public static FlotisServiceStatusResponseBuilder newBuilder() {
		return new FlotisServiceStatusResponseBuilder(DEFAULT);
	}

	public static FlotisServiceStatusResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public boolean getServiceStatus() {
		return get(1);
	}

	public String getCompanyName() {
		return get(2);
	}

	/**
	 * Long entry returned unboxed.
	 */
	public long getLastCustomersUpdateTime() {
		return get(3);
	}
}
