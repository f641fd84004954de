/*
 * Defines a reply that carries one repeated field, undercovers, declared as a ProtoUndercover
 * array in FIELDS. getUndercoversList reads position 1, and newBuilder and parseFrom both start
 * from the shared DEFAULT, which is created after FIELDS so its constructor sees an initialized
 * table.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Same wire form as pl.lorletix.protocol.UndercoversList.
 */
public final class AdListResponseProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"undercovers", ProtoUndercover[].class);

	private static final AdListResponseProto DEFAULT = new AdListResponseProto();

	private AdListResponseProto() {
		super(FIELDS);
	}

	public static AdListResponseProto getDefault() {
		return DEFAULT;
	}

	public static AdListResponseProtoBuilder newBuilder() {
		return new AdListResponseProtoBuilder(DEFAULT);
	}

	public static AdListResponseProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public List<UndercoverProto> getUndercoversList() {
		return get(1);
	}
}
