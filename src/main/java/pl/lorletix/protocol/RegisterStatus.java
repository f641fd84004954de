/*
 * Holds an Integer RegisterStatus, a UserProfile User and a NickNames string array. getDefault
 * always returns the DEFAULT built from FIELDS by the private constructor.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class RegisterStatus extends TableMessage implements RegisterStatusOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"RegisterStatus", Integer.class,
			"User", UserProfile.class,
			"NickNames", String[].class);

	private static final RegisterStatus DEFAULT = new RegisterStatus();

	private RegisterStatus() {
		super(FIELDS);
	}

	public static RegisterStatus getDefault() {
		return DEFAULT;
	}
}
