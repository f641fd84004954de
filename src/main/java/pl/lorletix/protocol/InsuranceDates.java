/*
 * Holds two Long fields, ThirdPartyInsuraneDate and ServicingDate, with a shared default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as CarDetailsProto.
 */
public final class InsuranceDates extends TableMessage implements InsuranceDatesOrBuilder {

	/**
	 * The same two entries, in the same order, close InsuranceRequest's table after its Header and
	 * Nick.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"ThirdPartyInsuraneDate", Long.class,
			"ServicingDate", Long.class);

	private static final InsuranceDates DEFAULT = new InsuranceDates();

	private InsuranceDates() {
		super(FIELDS);
	}

	public static InsuranceDates getDefault() {
		return DEFAULT;
	}
}
