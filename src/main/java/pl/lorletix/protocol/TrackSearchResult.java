/*
 * Search reply of an integer Status and three TrackSummary arrays: TracksInTheDay,
 * TracksInOtherDays and TracksExamples, exposed only as DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class TrackSearchResult extends TableMessage implements TrackSearchResultOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class,
			"TracksInTheDay", TrackSummary[].class,
			"TracksInOtherDays", TrackSummary[].class,
			"TracksExamples", TrackSummary[].class);

	private static final TrackSearchResult DEFAULT = new TrackSearchResult();

	private TrackSearchResult() {
		super(FIELDS);
	}

	public static TrackSearchResult getDefault() {
		return DEFAULT;
	}
}
