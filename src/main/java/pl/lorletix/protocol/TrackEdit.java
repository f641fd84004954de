/*
 * Edit request of the header, a long CreandiId, an integer EditType and the TrackSummary being
 * edited, read only via getDefault.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.AutostopTrackEditRequest.
 */
public final class TrackEdit extends TableMessage implements TrackEditOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"CreandiId", Long.class,
			"EditType", Integer.class,
			"Track", TrackSummary.class);

	private static final TrackEdit DEFAULT = new TrackEdit();

	private TrackEdit() {
		super(FIELDS);
	}

	public static TrackEdit getDefault() {
		return DEFAULT;
	}
}
