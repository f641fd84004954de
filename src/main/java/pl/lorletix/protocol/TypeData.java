/*
 * Pairs an integer Type with a Data string; the private constructor leaves DEFAULT as its only
 * instance.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.FeatureClickEventProto.
 */
public final class TypeData extends TableMessage implements TypeDataOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Type", Integer.class,
			"Data", String.class);

	private static final TypeData DEFAULT = new TypeData();

	private TypeData() {
		super(FIELDS);
	}

	public static TypeData getDefault() {
		return DEFAULT;
	}
}
