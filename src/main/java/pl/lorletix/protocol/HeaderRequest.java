/*
 * Carries only an AppStartupRequest header in field Header, reached via its shared default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.HeaderRequest.
 */
public final class HeaderRequest extends TableMessage implements HeaderRequestOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class);

	private static final HeaderRequest DEFAULT = new HeaderRequest();

	/**
	 * Private and called once, so getDefault below always returns one object.
	 */
	private HeaderRequest() {
		super(FIELDS);
	}

	public static HeaderRequest getDefault() {
		return DEFAULT;
	}
}
