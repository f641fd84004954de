/*
 * Pairs a Message string with a Success flag. getDefault always returns the single DEFAULT built
 * from FIELDS.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class RegisterResponse extends TableMessage implements RegisterResponseOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Message", String.class,
			"Success", Boolean.class);

	private static final RegisterResponse DEFAULT = new RegisterResponse();

	private RegisterResponse() {
		super(FIELDS);
	}

	public static RegisterResponse getDefault() {
		return DEFAULT;
	}
}
