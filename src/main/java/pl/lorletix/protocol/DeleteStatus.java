/*
 * Holds one Integer field named DeleteStatus, after the class, rather than the Status name the
 * other status types use.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class DeleteStatus extends TableMessage implements DeleteStatusOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"DeleteStatus", Integer.class);

	private static final DeleteStatus DEFAULT = new DeleteStatus();

	private DeleteStatus() {
		super(FIELDS);
	}

	public static DeleteStatus getDefault() {
		return DEFAULT;
	}
}
