/*
 * Reply of an integer Status and a Tracks array of TrackSummary elements; the shared DEFAULT is
 * its only instance.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.AutostopMyTracksResponse.
 */
public final class TracksList extends TableMessage implements TracksListOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class,
			"Tracks", TrackSummary[].class);

	private static final TracksList DEFAULT = new TracksList();

	private TracksList() {
		super(FIELDS);
	}

	public static TracksList getDefault() {
		return DEFAULT;
	}
}
