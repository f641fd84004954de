/*
 * Pairs an integer Type with a Description string; layout matches TypeData except for the second
 * field's name.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.ProtoUserActionEvent.
 */
public final class TypeDescription extends TableMessage implements TypeDescriptionOrBuilder {

	/**
	 * Both fields are scalars, so this table references no other protocol class.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Type", Integer.class,
			"Description", String.class);

	private static final TypeDescription DEFAULT = new TypeDescription();

	private TypeDescription() {
		super(FIELDS);
	}

	public static TypeDescription getDefault() {
		return DEFAULT;
	}
}
