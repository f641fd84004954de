/*
 * Pairs a schema string at position 1 with a city name at position 2, from one shared default used
 * by getDefault, newBuilder and parseFrom.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.SchemaInfo.
 */
public final class LocalCityNameProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"schema", String.class,
			"cityName", String.class);

	/**
	 * Initialized after FIELDS, since static fields initialize in text order and the constructor
	 * needs the table.
	 */
	private static final LocalCityNameProto DEFAULT = new LocalCityNameProto();

	private LocalCityNameProto() {
		super(FIELDS);
	}

	public static LocalCityNameProto getDefault() {
		return DEFAULT;
	}

	public static LocalCityNameProtoBuilder newBuilder() {
		return new LocalCityNameProtoBuilder(DEFAULT);
	}

	public static LocalCityNameProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public String getSchema() {
		return get(1);
	}

	public String getCityName() {
		return get(2);
	}
}
