/*
 * Holds one field, PossibleTurns, an Integer array. The private constructor makes DEFAULT,
 * returned by getDefault, the only instance built here.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class PossibleTurns extends TableMessage implements PossibleTurnsOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"PossibleTurns", Integer[].class);

	private static final PossibleTurns DEFAULT = new PossibleTurns();

	private PossibleTurns() {
		super(FIELDS);
	}

	public static PossibleTurns getDefault() {
		return DEFAULT;
	}
}
