/*
 * Reports a Boolean Status with a String Reason, the same two pairs as CardStatus, and is created
 * here only as the shared DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.DashboardCustomizeResponse.
 */
public final class DashboardStatus extends TableMessage implements DashboardStatusOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Boolean.class,
			"Reason", String.class);

	private static final DashboardStatus DEFAULT = new DashboardStatus();

	private DashboardStatus() {
		super(FIELDS);
	}

	public static DashboardStatus getDefault() {
		return DEFAULT;
	}
}
