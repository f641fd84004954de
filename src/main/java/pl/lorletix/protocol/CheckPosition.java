/*
 * Pairs a nested AppStartupRequest header with a GpsFix Position, the same field list as
 * AppPosition; GpsFix is referenced here only by its class.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.UserPositionRequestProto.
 */
public final class CheckPosition extends TableMessage implements CheckPositionOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Position", GpsFix.class);

	private static final CheckPosition DEFAULT = new CheckPosition();

	private CheckPosition() {
		super(FIELDS);
	}

	public static CheckPosition getDefault() {
		return DEFAULT;
	}
}
