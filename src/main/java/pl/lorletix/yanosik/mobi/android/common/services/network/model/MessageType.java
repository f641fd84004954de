/*
 * Maps message kinds to integer codes. fromCode scans all values and throws
 * IllegalArgumentException for a code with no match, for example 2.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

public enum MessageType {
	NORMAL(0), THANKS(1);

	private int code;

	public int getCode() {
		return code;
	}

	public static MessageType fromCode(int code) {
		for (MessageType type : MessageType.values()) {
			if (type.code == code) {
				return type;
			}
		}
		throw new IllegalArgumentException("Unknown message Type: " + code);
	}

	private MessageType(int code) {
		this.code = code;
	}

}
