/*
 * A request with an AppStartupRequest header, a Nick string and a Boolean LoggedIn flag.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.DashboardRequest.
 */
public final class NickLoggedIn extends TableMessage implements NickLoggedInOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Nick", String.class,
			"LoggedIn", Boolean.class);

	/**
	 * Depends on FIELDS above it, since static fields initialize in declaration order.
	 */
	private static final NickLoggedIn DEFAULT = new NickLoggedIn();

	private NickLoggedIn() {
		super(FIELDS);
	}

	public static NickLoggedIn getDefault() {
		return DEFAULT;
	}
}
