/*
 * Reply of two integers, Status and EditType, the same EditType field name that TrackEdit carries;
 * built only as the shared DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.AutostopTrackEditResponse.
 */
public final class TrackEditStatus extends TableMessage implements TrackEditStatusOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class,
			"EditType", Integer.class);

	private static final TrackEditStatus DEFAULT = new TrackEditStatus();

	private TrackEditStatus() {
		super(FIELDS);
	}

	public static TrackEditStatus getDefault() {
		return DEFAULT;
	}
}
