/*
 * Carries an AppStartupRequest header and a Nickname string, with a shared default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class NickHeader extends TableMessage implements NickHeaderOrBuilder {

	/**
	 * Same pairs as NicknameRequest's table.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Nickname", String.class);

	private static final NickHeader DEFAULT = new NickHeader();

	private NickHeader() {
		super(FIELDS);
	}

	public static NickHeader getDefault() {
		return DEFAULT;
	}
}
