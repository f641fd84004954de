/*
 * Defines a search request of a ClientInfo, a long creandiId and a ProtoAutostopRoute searchTrack,
 * at indices 1 to 3 in FIELDS order. Getters read those indices with get, and newBuilder and
 * parseFrom start from the shared DEFAULT.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.TrackSearch.
 */
public final class AutostopSearchUserTracksRequest extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"creandiId", Long.class,
			"searchTrack", ProtoAutostopRoute.class);

	/**
	 * Declared after FIELDS, because static fields initialize top to bottom and the constructor
	 * passes FIELDS to super.
	 */
	private static final AutostopSearchUserTracksRequest DEFAULT = new AutostopSearchUserTracksRequest();

	private AutostopSearchUserTracksRequest() {
		super(FIELDS);
	}

	public static AutostopSearchUserTracksRequest getDefault() {
		return DEFAULT;
	}

	public static AutostopSearchUserTracksRequestBuilder newBuilder() {
		return new AutostopSearchUserTracksRequestBuilder(DEFAULT);
	}

	public static AutostopSearchUserTracksRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public long getCreandiId() {
		return get(2);
	}

	public ProtoAutostopRoute getSearchTrack() {
		return get(3);
	}
}
