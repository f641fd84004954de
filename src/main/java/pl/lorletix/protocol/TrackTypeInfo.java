/*
 * Request of the header, an integer Type and one TrackSummary named Track, built only as DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class TrackTypeInfo extends TableMessage implements TrackTypeInfoOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Type", Integer.class,
			"Track", TrackSummary.class);

	private static final TrackTypeInfo DEFAULT = new TrackTypeInfo();

	private TrackTypeInfo() {
		super(FIELDS);
	}

	public static TrackTypeInfo getDefault() {
		return DEFAULT;
	}
}
