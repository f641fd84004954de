/*
 * Navigation states with fixed integer codes, sent as the broadcast extra; fromCode maps any
 * unknown code, e.g. 7, to INACTIVE.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation;

public enum NaviState {

	INACTIVE(0),
	WAITING(1),
	NAVIGATING(2);
	
	private int code;

	private NaviState(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}
	
	public static NaviState fromCode(int code) {
		for (NaviState s : values()) {
			if (s.code == code) return s;
		}
		return NaviState.INACTIVE;
	}
	
}
