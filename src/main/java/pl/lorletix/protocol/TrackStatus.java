/*
 * Single integer Status message; getDefault always hands back the same DEFAULT object.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class TrackStatus extends TableMessage implements TrackStatusOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class);

	private static final TrackStatus DEFAULT = new TrackStatus();

	private TrackStatus() {
		super(FIELDS);
	}

	public static TrackStatus getDefault() {
		return DEFAULT;
	}
}
