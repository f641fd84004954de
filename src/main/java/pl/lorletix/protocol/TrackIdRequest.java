/*
 * Request of the AppStartupRequest header plus two long ids, CreandiId and TrackId; this class
 * creates no instance but DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.AutostopTrackOfferRequest.
 */
public final class TrackIdRequest extends TableMessage implements TrackIdRequestOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"CreandiId", Long.class,
			"TrackId", Long.class);

	private static final TrackIdRequest DEFAULT = new TrackIdRequest();

	private TrackIdRequest() {
		super(FIELDS);
	}

	public static TrackIdRequest getDefault() {
		return DEFAULT;
	}
}
