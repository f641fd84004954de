/*
 * Holds one field, Pois, an array of PoiInfo messages. The private constructor makes DEFAULT,
 * returned by getDefault, the only instance built here.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.ObjectListResponseProto.
 */
public final class PoisList extends TableMessage implements PoisListOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Pois", PoiInfo[].class);

	private static final PoisList DEFAULT = new PoisList();

	private PoisList() {
		super(FIELDS);
	}

	public static PoisList getDefault() {
		return DEFAULT;
	}
}
