/*
 * Carries a nested AppStartupRequest header plus a Long CreandiId, the same field list as
 * AccountIdRequest. FIELDS is declared before DEFAULT so the table already exists when the
 * constructor runs.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.AutostopMyTracksRequest.
 */
public final class AccountTracksRequest extends TableMessage implements AccountTracksRequestOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"CreandiId", Long.class);

	private static final AccountTracksRequest DEFAULT = new AccountTracksRequest();

	private AccountTracksRequest() {
		super(FIELDS);
	}

	public static AccountTracksRequest getDefault() {
		return DEFAULT;
	}
}
