/*
 * Track summary: long id and date, PoiSearchResult start and end with city strings, money and
 * people counts, two IdNickPhone users and an Owner boolean.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.ProtoAutostopRoute.
 */
public final class TrackSummary extends TableMessage implements TrackSummaryOrBuilder {

	/**
	 * Element type of the TracksList, TracksResult and TrackSearchResult arrays, and the nested
	 * track in TrackEdit, TrackSearch and TrackTypeInfo.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"TrackId", Long.class,
			"StartTrack", PoiSearchResult.class,
			"StartCity", String.class,
			"EndTrack", PoiSearchResult.class,
			"EndCity", String.class,
			"TrackDate", Long.class,
			"AmountOfMoney", Integer.class,
			"PeopleCount", Integer.class,
			"AutostopUser", IdNickPhone.class,
			"YanosikUser", IdNickPhone.class,
			"Owner", Boolean.class);

	private static final TrackSummary DEFAULT = new TrackSummary();

	private TrackSummary() {
		super(FIELDS);
	}

	public static TrackSummary getDefault() {
		return DEFAULT;
	}
}
