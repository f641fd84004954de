/*
 * Describes a request with an AppStartupRequest header, a Nick string and the two Long dates from
 * InsuranceDates.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.CarDetailsRequest.
 */
public final class InsuranceRequest extends TableMessage implements InsuranceRequestOrBuilder {

	/**
	 * The date entries repeat InsuranceDates' names and types inline rather than nesting that
	 * message.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Nick", String.class,
			"ThirdPartyInsuraneDate", Long.class,
			"ServicingDate", Long.class);

	private static final InsuranceRequest DEFAULT = new InsuranceRequest();

	private InsuranceRequest() {
		super(FIELDS);
	}

	public static InsuranceRequest getDefault() {
		return DEFAULT;
	}
}
