/*
 * Carries an AppStartupRequest Header and a GpsFix Position, the same two fields in the same order
 * as ReportPosition. The private constructor passes FIELDS to TableMessage, and getDefault always
 * returns DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.UpdateUserRequestProto.
 */
public final class PositionHeader extends TableMessage implements PositionHeaderOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Position", GpsFix.class);

	private static final PositionHeader DEFAULT = new PositionHeader();

	private PositionHeader() {
		super(FIELDS);
	}

	public static PositionHeader getDefault() {
		return DEFAULT;
	}
}
