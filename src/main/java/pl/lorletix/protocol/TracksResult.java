/*
 * Same field list as TracksList: integer Status then a Tracks array whose elements decode through
 * TrackSummary's FIELDS.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.AutostopSearchUserTracksResponse.
 */
public final class TracksResult extends TableMessage implements TracksResultOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class,
			"Tracks", TrackSummary[].class);

	private static final TracksResult DEFAULT = new TracksResult();

	private TracksResult() {
		super(FIELDS);
	}

	public static TracksResult getDefault() {
		return DEFAULT;
	}
}
