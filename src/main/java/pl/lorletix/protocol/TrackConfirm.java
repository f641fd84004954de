/*
 * Confirmation request: header, long CreandiId and TrackOfferId, and a Confirm boolean, built only
 * as the shared DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.AutostopTrackOfferConfirmRequest.
 */
public final class TrackConfirm extends TableMessage implements TrackConfirmOrBuilder {

	/**
	 * TrackOfferId is a long here, the same type as TrackOfferMessage's TrackOfferId field.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"CreandiId", Long.class,
			"TrackOfferId", Long.class,
			"Confirm", Boolean.class);

	private static final TrackConfirm DEFAULT = new TrackConfirm();

	private TrackConfirm() {
		super(FIELDS);
	}

	public static TrackConfirm getDefault() {
		return DEFAULT;
	}
}
