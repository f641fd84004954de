/*
 * Connection states with the integer codes carried in broadcast extras; fromValue maps any code
 * outside 1 to 3 back to UNKNOWN instead of failing.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.status;

public enum ConnectionState {

	CONNECTED(1), DISCONNECTED(2), UNKNOWN(3);

	private int value;

	private ConnectionState(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static ConnectionState fromValue(int value) {
		for (ConnectionState state : ConnectionState.values())
			if (state.getValue() == value)
				return state;
		return UNKNOWN;
	}

}
