/*
 * Pairs an Integer Status with a sequence of TrackSummary entries declared through the array type
 * TrackSummary[]; that field shares its name, AutoStopTrack, with the class.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class AutoStopTrack extends TableMessage implements AutoStopTrackOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class,
			"AutoStopTrack", TrackSummary[].class);

	private static final AutoStopTrack DEFAULT = new AutoStopTrack();

	private AutoStopTrack() {
		super(FIELDS);
	}

	public static AutoStopTrack getDefault() {
		return DEFAULT;
	}
}
