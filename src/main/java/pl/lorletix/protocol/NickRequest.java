/*
 * A request with an AppStartupRequest header and a Nick string, exposed through one shared
 * default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.NicknameChangeRequestProto.
 */
public final class NickRequest extends TableMessage implements NickRequestOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Nick", String.class);

	private static final NickRequest DEFAULT = new NickRequest();

	private NickRequest() {
		super(FIELDS);
	}

	/**
	 * Returns the object built once when the class initialized.
	 */
	public static NickRequest getDefault() {
		return DEFAULT;
	}
}
