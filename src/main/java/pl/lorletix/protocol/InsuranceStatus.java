/*
 * A reply with a Boolean Status and a String Reason, exposed through a shared default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.CarDetailsResponse.
 */
public final class InsuranceStatus extends TableMessage implements InsuranceStatusOrBuilder {

	/**
	 * Status here is Boolean, while FirmwareStatus and GcmStatus use Integer for the same name.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Status", Boolean.class,
			"Reason", String.class);

	private static final InsuranceStatus DEFAULT = new InsuranceStatus();

	private InsuranceStatus() {
		super(FIELDS);
	}

	public static InsuranceStatus getDefault() {
		return DEFAULT;
	}
}
