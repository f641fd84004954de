/*
 * Message of two string fields, Schema then CityName, exposed only through the one shared default
 * instance.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.LocalCityNameProto.
 */
public final class SchemaInfo extends TableMessage implements SchemaInfoOrBuilder {

	/**
	 * FIELDS must stay declared above DEFAULT: static fields initialise in text order, so the
	 * constructor passes super a ready table.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Schema", String.class,
			"CityName", String.class);

	private static final SchemaInfo DEFAULT = new SchemaInfo();

	private SchemaInfo() {
		super(FIELDS);
	}

	public static SchemaInfo getDefault() {
		return DEFAULT;
	}
}
