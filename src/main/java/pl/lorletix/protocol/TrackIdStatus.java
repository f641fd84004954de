/*
 * Single integer Status message; the private constructor leaves DEFAULT as the only instance.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class TrackIdStatus extends TableMessage implements TrackIdStatusOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class);

	private static final TrackIdStatus DEFAULT = new TrackIdStatus();

	private TrackIdStatus() {
		super(FIELDS);
	}

	public static TrackIdStatus getDefault() {
		return DEFAULT;
	}
}
