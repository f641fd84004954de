/*
 * Combines a nested AppStartupRequest header with a GpsFix Position; CheckPosition declares the
 * identical field list, so the two differ only by Java type.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.ProfileRequestProto.
 */
public final class AppPosition extends TableMessage implements AppPositionOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Position", GpsFix.class);

	private static final AppPosition DEFAULT = new AppPosition();

	private AppPosition() {
		super(FIELDS);
	}

	public static AppPosition getDefault() {
		return DEFAULT;
	}
}
