/*
 * Defines a two-field request, a ClientInfo and a long creandiId, read by getClientInfo at index 1
 * and getCreandiId at 2. newBuilder and parseFrom both start from the shared DEFAULT, which is
 * declared after FIELDS so its constructor receives the initialized table.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.AccountTracksRequest.
 */
public final class AutostopMyTracksRequest extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"creandiId", Long.class);

	private static final AutostopMyTracksRequest DEFAULT = new AutostopMyTracksRequest();

	private AutostopMyTracksRequest() {
		super(FIELDS);
	}

	public static AutostopMyTracksRequest getDefault() {
		return DEFAULT;
	}

	public static AutostopMyTracksRequestBuilder newBuilder() {
		return new AutostopMyTracksRequestBuilder(DEFAULT);
	}

	public static AutostopMyTracksRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public long getCreandiId() {
		return get(2);
	}
}
