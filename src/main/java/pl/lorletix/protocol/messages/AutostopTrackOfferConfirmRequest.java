/*
 * Carries a request of client info, a creandi id, a track offer id and a confirm flag. The getters
 * read fields 1 to 4 by their position in FIELDS, and newBuilder and parseFrom both start from the
 * one shared default instance.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.TrackConfirm.
 */
public final class AutostopTrackOfferConfirmRequest extends TableMessage {

	/**
	 * The nested ClientInfo entry comes first, so any ClientInfo value goes in field 1; the
	 * builder's setter numbers follow this same order.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"creandiId", Long.class,
			"trackOfferId", Long.class,
			"confirm", Boolean.class);

	private static final AutostopTrackOfferConfirmRequest DEFAULT = new AutostopTrackOfferConfirmRequest();

	private AutostopTrackOfferConfirmRequest() {
		super(FIELDS);
	}

	public static AutostopTrackOfferConfirmRequest getDefault() {
		return DEFAULT;
	}

	public static AutostopTrackOfferConfirmRequestBuilder newBuilder() {
		return new AutostopTrackOfferConfirmRequestBuilder(DEFAULT);
	}

	public static AutostopTrackOfferConfirmRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public long getCreandiId() {
		return get(2);
	}

	public long getTrackOfferId() {
		return get(3);
	}

	public boolean getConfirm() {
		return get(4);
	}
}
