/*
 * Sends the AppStartupRequest header, a Nick string and a ComponentIdentity[] sequence, so one
 * message lists several components together with their flags.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.DashboardCustomizeRequest.
 */
public final class DashboardWidgets extends TableMessage implements DashboardWidgetsOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Nick", String.class,
			"DashboardWidgets", ComponentIdentity[].class);

	private static final DashboardWidgets DEFAULT = new DashboardWidgets();

	private DashboardWidgets() {
		super(FIELDS);
	}

	public static DashboardWidgets getDefault() {
		return DEFAULT;
	}
}
