/*
 * Carries three integers, cell id, lac and signal strength, as fields 1 to 3 in the order listed
 * in FIELDS. parseFrom and newBuilder both begin from the shared default instance.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.CellInfo.
 */
public final class BtsInfoProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"cellId", Integer.class,
			"lac", Integer.class,
			"signalStrength", Integer.class);

	private static final BtsInfoProto DEFAULT = new BtsInfoProto();

	private BtsInfoProto() {
		super(FIELDS);
	}

	public static BtsInfoProto getDefault() {
		return DEFAULT;
	}

	public static BtsInfoProtoBuilder newBuilder() {
		return new BtsInfoProtoBuilder(DEFAULT);
	}

	public static BtsInfoProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getCellId() {
		return get(1);
	}

	public int getLac() {
		return get(2);
	}

	/**
	 * Field 3; the getter returns a primitive int, so the FIELDS entry must stay Integer.
	 */
	public int getSignalStrength() {
		return get(3);
	}
}
