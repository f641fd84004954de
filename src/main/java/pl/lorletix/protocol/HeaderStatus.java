/*
 * Wraps one AppStartupRequest header field; its table matches the other header-only messages.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class HeaderStatus extends TableMessage implements HeaderStatusOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class);

	private static final HeaderStatus DEFAULT = new HeaderStatus();

	private HeaderStatus() {
		super(FIELDS);
	}

	/**
	 * Returns the one instance built during class initialization.
	 */
	public static HeaderStatus getDefault() {
		return DEFAULT;
	}
}
