/*
 * Full track record: long TrackId and TrackDate, PoiSearchResult start and end points, integer
 * status, money and people count, and two IdNickPhone user entries.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class TrackDetails extends TableMessage implements TrackDetailsOrBuilder {

	/**
	 * UserAs and UserY share the IdNickPhone type, so both decode through that class's FIELDS
	 * table.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"TrackId", Long.class,
			"TrackFrom", PoiSearchResult.class,
			"TrackTo", PoiSearchResult.class,
			"TrackDate", Long.class,
			"TrackStatus", Integer.class,
			"AmountOfMoney", Integer.class,
			"PeopleCount", Integer.class,
			"UserAs", IdNickPhone.class,
			"UserY", IdNickPhone.class);

	private static final TrackDetails DEFAULT = new TrackDetails();

	private TrackDetails() {
		super(FIELDS);
	}

	public static TrackDetails getDefault() {
		return DEFAULT;
	}
}
