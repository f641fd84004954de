/*
 * Pairs an AppStartupRequest header with a UserProfile in a two-field message; getDefault returns
 * the one shared instance.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class UserHeader extends TableMessage implements UserHeaderOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"User", UserProfile.class);

	private static final UserHeader DEFAULT = new UserHeader();

	private UserHeader() {
		super(FIELDS);
	}

	public static UserHeader getDefault() {
		return DEFAULT;
	}
}
