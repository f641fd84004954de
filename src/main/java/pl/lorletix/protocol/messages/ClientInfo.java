/*
 * Carries client details, namely activation id, version code, start time, language, an enabled
 * flag, locale and user type, as fields 1 to 7 in FIELDS order. Its default, parse result and
 * builder target are all typed as Route, so the shared default is a Route instance.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import pl.lorletix.protocol.Route;

/**
 * Also reached as ClientInfoProto and Route; each of those extends the one before, and every
 * instance is a Route, so a cast to any of these names holds. Same wire form as
 * pl.lorletix.protocol.AppStartupRequest.
 */
public class ClientInfo extends TableMessage {

	/**
	 * Declared before DEFAULT, so it is already set when new Route() runs this class's constructor
	 * during static initialisation; swapping the two would pass null to super.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"activationId", Long.class,
			"versionCode", Integer.class,
			"startTime", Long.class,
			"language", String.class,
			"enabled", Boolean.class,
			"clientLocale", String.class,
			"userType", Integer.class);

	private static final Route DEFAULT = new Route();

	/**
	 * Package-private, so a subclass outside this package cannot call it directly.
	 */
	ClientInfo() {
		super(FIELDS);
	}

	public static Route getDefault() {
		return DEFAULT;
	}

	public static ClientInfoBuilder newBuilder() {
		return new ClientInfoBuilder(DEFAULT);
	}

	public static Route parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public long getActivationId() {
		return get(1);
	}

	public int getVersionCode() {
		return get(2);
	}

	public long getStartTime() {
		return get(3);
	}

	public String getLanguage() {
		return get(4);
	}

	public boolean getEnabled() {
		return get(5);
	}

	public String getClientLocale() {
		return get(6);
	}

	public int getUserType() {
		return get(7);
	}
}
