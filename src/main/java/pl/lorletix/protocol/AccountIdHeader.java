/*
 * Defines a fixed message shape that pairs a nested AppStartupRequest header with a Long
 * CreandiId, reachable only through one shared default instance.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class AccountIdHeader extends TableMessage implements AccountIdHeaderOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"CreandiId", Long.class);

	private static final AccountIdHeader DEFAULT = new AccountIdHeader();

	private AccountIdHeader() {
		super(FIELDS);
	}

	public static AccountIdHeader getDefault() {
		return DEFAULT;
	}
}
