/*
 * Change kinds with integer codes 0 to 3; fromCode scans values() and returns UNKNOWN, which is
 * code 0, for any unmatched code.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.types;

public enum ChangeType {

	UNKNOWN(0),
	ADD(1),
	MODIFY(2),
	DELETE(3);

	private int code;

	ChangeType(int code) {
		this.code = code;
	}

	public static ChangeType fromCode(int code) {
		for (ChangeType type : ChangeType.values()) {
			if (type.code == code) {
				return type;
			}
		}
		return UNKNOWN;
	}

	public int getCode() {
		return code;
	}
}
