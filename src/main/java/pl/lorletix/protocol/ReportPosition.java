/*
 * Carries an AppStartupRequest Header and a GpsFix Position, the same pair as PositionHeader. The
 * private constructor hands FIELDS to TableMessage, and getDefault always returns the single
 * DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.UserDataRequestProto.
 */
public final class ReportPosition extends TableMessage implements ReportPositionOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Position", GpsFix.class);

	private static final ReportPosition DEFAULT = new ReportPosition();

	private ReportPosition() {
		super(FIELDS);
	}

	public static ReportPosition getDefault() {
		return DEFAULT;
	}
}
