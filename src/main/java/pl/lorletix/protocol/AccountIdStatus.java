/*
 * Holds one Integer Status field; the private constructor means getDefault returns the only
 * instance this class creates itself.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class AccountIdStatus extends TableMessage implements AccountIdStatusOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class);

	private static final AccountIdStatus DEFAULT = new AccountIdStatus();

	private AccountIdStatus() {
		super(FIELDS);
	}

	public static AccountIdStatus getDefault() {
		return DEFAULT;
	}
}
