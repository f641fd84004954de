/*
 * A response holding one repeated field of SectionPoiProto entries, read with getPoisList. The
 * shared DEFAULT backs getDefault, newBuilder and parseFrom.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Same wire form as pl.lorletix.protocol.SectionPois.
 */
public final class SectionPoisResponseProto extends TableMessage {

	/**
	 * The array class marks pois as repeated, so it reads back as a list.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"pois", SectionPoiProto[].class);

	/**
	 * Follows FIELDS, since the constructor passes FIELDS.
	 */
	private static final SectionPoisResponseProto DEFAULT = new SectionPoisResponseProto();

	private SectionPoisResponseProto() {
		super(FIELDS);
	}

	public static SectionPoisResponseProto getDefault() {
		return DEFAULT;
	}

	public static SectionPoisResponseProtoBuilder newBuilder() {
		return new SectionPoisResponseProtoBuilder(DEFAULT);
	}

	public static SectionPoisResponseProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public List<SectionPoiProto> getPoisList() {
		return get(1);
	}
}
