/*
 * Declares the same two fields as AccountIdHeader, a nested AppStartupRequest header and then a
 * Long CreandiId, behind a private constructor and one shared default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class AccountIdRequest extends TableMessage implements AccountIdRequestOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"CreandiId", Long.class);

	private static final AccountIdRequest DEFAULT = new AccountIdRequest();

	private AccountIdRequest() {
		super(FIELDS);
	}

	public static AccountIdRequest getDefault() {
		return DEFAULT;
	}
}
