/*
 * Search request of the header, PoiSearchResult TrackFrom and TrackTo, and a long TrackDate, names
 * also found in TrackDetails.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class TrackSearchRequest extends TableMessage implements TrackSearchRequestOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"TrackFrom", PoiSearchResult.class,
			"TrackTo", PoiSearchResult.class,
			"TrackDate", Long.class);

	private static final TrackSearchRequest DEFAULT = new TrackSearchRequest();

	private TrackSearchRequest() {
		super(FIELDS);
	}

	public static TrackSearchRequest getDefault() {
		return DEFAULT;
	}
}
