/*
 * Carries client info, a nick and a logged-in flag as fields 1 to 3, read by their order in
 * FIELDS. parseFrom and newBuilder both start from the one shared default.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.NickLoggedIn.
 */
public final class DashboardRequest extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"nick", String.class,
			"loggedIn", Boolean.class);

	private static final DashboardRequest DEFAULT = new DashboardRequest();

	private DashboardRequest() {
		super(FIELDS);
	}

	public static DashboardRequest getDefault() {
		return DEFAULT;
	}

	public static DashboardRequestBuilder newBuilder() {
		return new DashboardRequestBuilder(DEFAULT);
	}

	public static DashboardRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public String getNick() {
		return get(2);
	}

	/**
	 * Field 3 is the Boolean entry, returned as a primitive boolean.
	 */
	public boolean getLoggedIn() {
		return get(3);
	}
}
