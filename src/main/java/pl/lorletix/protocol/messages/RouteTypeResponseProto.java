/*
 * A response carrying a single integer status, in field 1. The shared DEFAULT backs getDefault,
 * newBuilder and parseFrom.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class RouteTypeResponseProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"status", Integer.class);

	/**
	 * After FIELDS, because the constructor passes FIELDS and static fields initialize in order.
	 */
	private static final RouteTypeResponseProto DEFAULT = new RouteTypeResponseProto();

	private RouteTypeResponseProto() {
		super(FIELDS);
	}

	public static RouteTypeResponseProto getDefault() {
		return DEFAULT;
	}

	public static RouteTypeResponseProtoBuilder newBuilder() {
		return new RouteTypeResponseProtoBuilder(DEFAULT);
	}

	public static RouteTypeResponseProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getStatus() {
		return get(1);
	}
}
