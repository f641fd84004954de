/*
 * Carries an AppStartupRequest Header and PoiId as an Integer array, so one request can name
 * several ids. The private constructor leaves DEFAULT as the only instance made here, which
 * getDefault returns.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.PoiIdsRequestProto.
 */
public final class PoiIdRequest extends TableMessage implements PoiIdRequestOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"PoiId", Integer[].class);

	private static final PoiIdRequest DEFAULT = new PoiIdRequest();

	private PoiIdRequest() {
		super(FIELDS);
	}

	public static PoiIdRequest getDefault() {
		return DEFAULT;
	}
}
