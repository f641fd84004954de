/*
 * Groups three Integer fields, CellId, Lac and SignalStrength, stored flat with no nested message
 * and no accessors declared here.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.BtsInfoProto.
 */
public final class CellInfo extends TableMessage implements CellInfoOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"CellId", Integer.class,
			"Lac", Integer.class,
			"SignalStrength", Integer.class);

	private static final CellInfo DEFAULT = new CellInfo();

	private CellInfo() {
		super(FIELDS);
	}

	public static CellInfo getDefault() {
		return DEFAULT;
	}
}
