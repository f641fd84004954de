/*
 * Holds just an AppStartupRequest header field and exposes one shared default instance.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class HeaderReply extends TableMessage implements HeaderReplyOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class);

	/**
	 * Created once; the constructor is private, so callers use getDefault.
	 */
	private static final HeaderReply DEFAULT = new HeaderReply();

	private HeaderReply() {
		super(FIELDS);
	}

	public static HeaderReply getDefault() {
		return DEFAULT;
	}
}
