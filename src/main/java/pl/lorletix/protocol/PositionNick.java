/*
 * Pairs a GpsFix Position with a Nickname string. getDefault always returns the single DEFAULT
 * built from FIELDS.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class PositionNick extends TableMessage implements PositionNickOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Position", GpsFix.class,
			"Nickname", String.class);

	private static final PositionNick DEFAULT = new PositionNick();

	private PositionNick() {
		super(FIELDS);
	}

	public static PositionNick getDefault() {
		return DEFAULT;
	}
}
