/*
 * A request with an AppStartupRequest header and a Nickname string, plus a shared default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class NicknameRequest extends TableMessage implements NicknameRequestOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Nickname", String.class);

	/**
	 * The only instance, as the constructor is private and called just here.
	 */
	private static final NicknameRequest DEFAULT = new NicknameRequest();

	private NicknameRequest() {
		super(FIELDS);
	}

	public static NicknameRequest getDefault() {
		return DEFAULT;
	}
}
