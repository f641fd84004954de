/*
 * A one-field message carrying an Email string, with a shared default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class EmailRequest extends TableMessage implements EmailRequestOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Email", String.class);

	private static final EmailRequest DEFAULT = new EmailRequest();

	/**
	 * Only called to build DEFAULT, so getDefault always returns that one object.
	 */
	private EmailRequest() {
		super(FIELDS);
	}

	public static EmailRequest getDefault() {
		return DEFAULT;
	}
}
