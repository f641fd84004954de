/*
 * Offer request: header, a string id, PoiSearchResult source, destination and alternative
 * destination, integer money and people counts, and an IdCreandi string.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class TrackOffer extends TableMessage implements TrackOfferOrBuilder {

	/**
	 * Three fields share the PoiSearchResult type, each decoded through that class's FIELDS table.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"FacebookId", String.class,
			"Source", PoiSearchResult.class,
			"Destination", PoiSearchResult.class,
			"AmountOfMoney", Integer.class,
			"PeopleCount", Integer.class,
			"AlternativeDestination", PoiSearchResult.class,
			"IdCreandi", String.class);

	private static final TrackOffer DEFAULT = new TrackOffer();

	private TrackOffer() {
		super(FIELDS);
	}

	public static TrackOffer getDefault() {
		return DEFAULT;
	}
}
