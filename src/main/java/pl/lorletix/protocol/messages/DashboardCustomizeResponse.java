/*
 * Carries a reply of a boolean status and a reason string as fields 1 and 2, in FIELDS order.
 * Instances come from parseFrom or from the builder, both started from the shared default made at
 * class load.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.DashboardStatus.
 */
public final class DashboardCustomizeResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"status", Boolean.class,
			"reason", String.class);

	private static final DashboardCustomizeResponse DEFAULT = new DashboardCustomizeResponse();

	private DashboardCustomizeResponse() {
		super(FIELDS);
	}

	public static DashboardCustomizeResponse getDefault() {
		return DEFAULT;
	}

	public static DashboardCustomizeResponseBuilder newBuilder() {
		return new DashboardCustomizeResponseBuilder(DEFAULT);
	}

	public static DashboardCustomizeResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public boolean getStatus() {
		return get(1);
	}

	/**
	 * Field 2 is the String entry; reason must stay second so that the builder's set(2) lands
	 * here.
	 */
	public String getReason() {
		return get(2);
	}
}
