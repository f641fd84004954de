/*
 * Request of the AppStartupRequest header, three long ids (TrackId, CreandiId, LorletixId) and an
 * integer Action code; DEFAULT is its only instance.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class TrackActionRequest extends TableMessage implements TrackActionRequestOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"TrackId", Long.class,
			"CreandiId", Long.class,
			"LorletixId", Long.class,
			"Action", Integer.class);

	private static final TrackActionRequest DEFAULT = new TrackActionRequest();

	private TrackActionRequest() {
		super(FIELDS);
	}

	public static TrackActionRequest getDefault() {
		return DEFAULT;
	}
}
