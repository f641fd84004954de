/*
 * A status with an Integer LoginStatus and a nested UserProfile under User.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class LoginStatus extends TableMessage implements LoginStatusOrBuilder {

	/**
	 * The LoginStatus entry shares the class name but is an Integer field.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"LoginStatus", Integer.class,
			"User", UserProfile.class);

	private static final LoginStatus DEFAULT = new LoginStatus();

	private LoginStatus() {
		super(FIELDS);
	}

	public static LoginStatus getDefault() {
		return DEFAULT;
	}
}
