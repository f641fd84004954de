/*
 * Wraps one Response string. getDefault always returns the shared DEFAULT built from FIELDS by the
 * private constructor.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class ResponseMessage extends TableMessage implements ResponseMessageOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Response", String.class);

	private static final ResponseMessage DEFAULT = new ResponseMessage();

	private ResponseMessage() {
		super(FIELDS);
	}

	public static ResponseMessage getDefault() {
		return DEFAULT;
	}
}
