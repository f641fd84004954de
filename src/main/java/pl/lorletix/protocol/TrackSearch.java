/*
 * Search request of the header, a long CreandiId and a TrackSummary named SearchTrack; getDefault
 * returns the shared empty instance.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.AutostopSearchUserTracksRequest.
 */
public final class TrackSearch extends TableMessage implements TrackSearchOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"CreandiId", Long.class,
			"SearchTrack", TrackSummary.class);

	private static final TrackSearch DEFAULT = new TrackSearch();

	private TrackSearch() {
		super(FIELDS);
	}

	public static TrackSearch getDefault() {
		return DEFAULT;
	}
}
