/*
 * Object list reply with one repeated entry of PoiProto items. FIELDS declares it with the array
 * type PoiProto[], and getItemsList reads that same entry back as a List.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Same wire form as pl.lorletix.protocol.PoisList.
 */
public final class ObjectListResponseProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"items", PoiProto[].class);

	private static final ObjectListResponseProto DEFAULT = new ObjectListResponseProto();

	private ObjectListResponseProto() {
		super(FIELDS);
	}

	public static ObjectListResponseProto getDefault() {
		return DEFAULT;
	}

	public static ObjectListResponseProtoBuilder newBuilder() {
		return new ObjectListResponseProtoBuilder(DEFAULT);
	}

	public static ObjectListResponseProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	/**
	 * Field 1 is the only entry, and items enter it one at a time through
	 * ObjectListResponseProtoBuilder.addItems.
	 */
	public List<PoiProto> getItemsList() {
		return get(1);
	}
}
