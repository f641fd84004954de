/*
 * Declares four fields: an AppStartupRequest Header, the Nick and PhoneId strings, and Widgets, an
 * array of ComponentIdentity. The private constructor passes FIELDS to TableMessage, so DEFAULT is
 * the only instance made here, and getDefault always returns it.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.DashboardWidgetsRequest.
 */
public final class PhoneWidgets extends TableMessage implements PhoneWidgetsOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Nick", String.class,
			"PhoneId", String.class,
			"Widgets", ComponentIdentity[].class);

	private static final PhoneWidgets DEFAULT = new PhoneWidgets();

	private PhoneWidgets() {
		super(FIELDS);
	}

	public static PhoneWidgets getDefault() {
		return DEFAULT;
	}
}
