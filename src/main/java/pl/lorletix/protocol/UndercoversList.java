/*
 * Declares a one-field message whose single entry, Undercovers, is typed as a TypeCoordinates
 * array; its only public member, getDefault, returns the one shared instance.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.AdListResponseProto.
 */
public final class UndercoversList extends TableMessage implements UndercoversListOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Undercovers", TypeCoordinates[].class);

	private static final UndercoversList DEFAULT = new UndercoversList();

	private UndercoversList() {
		super(FIELDS);
	}

	public static UndercoversList getDefault() {
		return DEFAULT;
	}
}
