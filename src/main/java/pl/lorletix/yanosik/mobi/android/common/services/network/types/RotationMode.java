/*
 * Decodes an integer banner rotation setting into a mode.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.types;

public enum RotationMode {
	/**
	 * Wylaczone
	 */
	DISABLED(0),
	
	/**
	 * Wlaczone bez rotacji
	 */
	ENABLED(1),
	
	/**
	 * Wlaczone z rotacja banerow
	 */
	ENABLED_AND_ROTATED(2);
	
	private final int code;
	
	private RotationMode(int code) {
		this.code = code;
	}
	
	/**
	 * Compares with the literals 1 and 2 instead of the code field, so any other value, such as 0,
	 * 3 or -1, gives DISABLED.
	 */
	public static RotationMode fromCode(int code) {
		if(code == 1) {
			return ENABLED;
		} else if(code == 2) {
			return ENABLED_AND_ROTATED;
		}
		
		return DISABLED;
	}
}
