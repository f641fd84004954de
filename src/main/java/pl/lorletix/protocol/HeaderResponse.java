/*
 * A single-field message wrapping an AppStartupRequest header, with a shared default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class HeaderResponse extends TableMessage implements HeaderResponseOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class);

	/**
	 * Declared after FIELDS so the table exists when this constructor runs.
	 */
	private static final HeaderResponse DEFAULT = new HeaderResponse();

	private HeaderResponse() {
		super(FIELDS);
	}

	public static HeaderResponse getDefault() {
		return DEFAULT;
	}
}
