/*
 * Carries an AppStartupRequest header and a Nick string, exposed through a shared default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.VitayUserStatisticsRequestProto.
 */
public final class NickHeaderMessage extends TableMessage implements NickHeaderMessageOrBuilder {

	/**
	 * Matches NickRequest's table pair for pair; NickHeader uses Nickname instead of Nick.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Nick", String.class);

	private static final NickHeaderMessage DEFAULT = new NickHeaderMessage();

	private NickHeaderMessage() {
		super(FIELDS);
	}

	public static NickHeaderMessage getDefault() {
		return DEFAULT;
	}
}
