/*
 * Response with an integer Status and two arrays, Messages and TrackOffers, both holding
 * TrackOfferMessage elements.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.AutostopGetMessagesResponse.
 */
public final class StatusMessagesOffers extends TableMessage implements StatusMessagesOffersOrBuilder {

	/**
	 * Both arrays share one element type, so every element decodes through TrackOfferMessage's
	 * FIELDS.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class,
			"Messages", TrackOfferMessage[].class,
			"TrackOffers", TrackOfferMessage[].class);

	private static final StatusMessagesOffers DEFAULT = new StatusMessagesOffers();

	private StatusMessagesOffers() {
		super(FIELDS);
	}

	public static StatusMessagesOffers getDefault() {
		return DEFAULT;
	}
}
