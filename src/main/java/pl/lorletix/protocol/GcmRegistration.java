/*
 * Carries an AppStartupRequest header, a Long CreandiId and a GcmId string.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class GcmRegistration extends TableMessage implements GcmRegistrationOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"CreandiId", Long.class,
			"GcmId", String.class);

	/**
	 * The sole instance; the private constructor prevents others.
	 */
	private static final GcmRegistration DEFAULT = new GcmRegistration();

	private GcmRegistration() {
		super(FIELDS);
	}

	public static GcmRegistration getDefault() {
		return DEFAULT;
	}
}
