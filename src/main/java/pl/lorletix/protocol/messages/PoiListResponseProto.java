/*
 * Reply holding one repeated entry of text messages, declared in FIELDS with an array type and
 * read back by getMessagesList as a List. parseFrom decodes bytes against the shared DEFAULT, and
 * newBuilder starts a builder from it.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Same wire form as pl.lorletix.protocol.TextMessages.
 */
public final class PoiListResponseProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"messages", ProtoTextMessage[].class);

	private static final PoiListResponseProto DEFAULT = new PoiListResponseProto();

	private PoiListResponseProto() {
		super(FIELDS);
	}

	public static PoiListResponseProto getDefault() {
		return DEFAULT;
	}

	public static PoiListResponseProtoBuilder newBuilder() {
		return new PoiListResponseProtoBuilder(DEFAULT);
	}

	public static PoiListResponseProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public List<TextMessageProto> getMessagesList() {
		return get(1);
	}
}
