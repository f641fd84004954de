/*
 * Pairs an int feature type at position 1 with a free-form data string at position 2. Instances
 * come from the builder factory or are read from bytes with parseFrom.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.TypeData.
 */
public final class FeatureClickEventProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"featureType", Integer.class,
			"data", String.class);

	/**
	 * Declared after FIELDS so the constructor receives a table that is already built.
	 */
	private static final FeatureClickEventProto DEFAULT = new FeatureClickEventProto();

	private FeatureClickEventProto() {
		super(FIELDS);
	}

	public static FeatureClickEventProto getDefault() {
		return DEFAULT;
	}

	public static FeatureClickEventProtoBuilder newBuilder() {
		return new FeatureClickEventProtoBuilder(DEFAULT);
	}

	public static FeatureClickEventProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getFeatureType() {
		return get(1);
	}

	public String getData() {
		return get(2);
	}
}
