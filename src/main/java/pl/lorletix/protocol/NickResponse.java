/*
 * A reply with a Boolean Success, an InfoText string and a Nick string.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.NicknameChangeResponseProto.
 */
public final class NickResponse extends TableMessage implements NickResponseOrBuilder {

	/**
	 * Uses InfoText where the other replies here that have Success use Reason for their String.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Success", Boolean.class,
			"InfoText", String.class,
			"Nick", String.class);

	private static final NickResponse DEFAULT = new NickResponse();

	private NickResponse() {
		super(FIELDS);
	}

	public static NickResponse getDefault() {
		return DEFAULT;
	}
}
