/*
 * Lists six flat fields for activation: Integer app version, user agent, language code, activation
 * code, a Long ActivationId and manufacturer, with no nested AppStartupRequest header.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class ActivationRequest extends TableMessage implements ActivationRequestOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"AppVersionId", Integer.class,
			"UserAgent", String.class,
			"LanguageCode", String.class,
			"ActivationCode", String.class,
			"ActivationId", Long.class,
			"Manufacturer", String.class);

	private static final ActivationRequest DEFAULT = new ActivationRequest();

	private ActivationRequest() {
		super(FIELDS);
	}

	public static ActivationRequest getDefault() {
		return DEFAULT;
	}
}
