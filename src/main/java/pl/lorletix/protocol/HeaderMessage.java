/*
 * A message whose only field is an AppStartupRequest header, with a shared default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class HeaderMessage extends TableMessage implements HeaderMessageOrBuilder {

	/**
	 * Identical table to HeaderReply, HeaderRequest, HeaderResponse, HeaderStatus and ListHeader.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class);

	private static final HeaderMessage DEFAULT = new HeaderMessage();

	private HeaderMessage() {
		super(FIELDS);
	}

	public static HeaderMessage getDefault() {
		return DEFAULT;
	}
}
