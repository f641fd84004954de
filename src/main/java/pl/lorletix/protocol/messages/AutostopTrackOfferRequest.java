/*
 * Carries a request of client info, a creandi id and a track id, read as fields 1 to 3 by their
 * order in FIELDS. Instances come from parseFrom or the builder, both seeded with the shared
 * default.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.TrackIdRequest.
 */
public final class AutostopTrackOfferRequest extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"creandiId", Long.class,
			"trackId", Long.class);

	/**
	 * One instance is made when the class loads, after FIELDS, and getDefault returns that same
	 * object every time.
	 */
	private static final AutostopTrackOfferRequest DEFAULT = new AutostopTrackOfferRequest();

	private AutostopTrackOfferRequest() {
		super(FIELDS);
	}

	public static AutostopTrackOfferRequest getDefault() {
		return DEFAULT;
	}

	public static AutostopTrackOfferRequestBuilder newBuilder() {
		return new AutostopTrackOfferRequestBuilder(DEFAULT);
	}

	public static AutostopTrackOfferRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public long getCreandiId() {
		return get(2);
	}

	public long getTrackId() {
		return get(3);
	}
}
