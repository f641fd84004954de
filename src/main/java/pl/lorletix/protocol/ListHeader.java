/*
 * Holds only an AppStartupRequest header field, reachable through its shared default instance.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class ListHeader extends TableMessage implements ListHeaderOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class);

	private static final ListHeader DEFAULT = new ListHeader();

	/**
	 * Private, so no instance exists beyond DEFAULT.
	 */
	private ListHeader() {
		super(FIELDS);
	}

	public static ListHeader getDefault() {
		return DEFAULT;
	}
}
