/*
 * Defines a reply with an integer status and a repeated tracks field declared as a
 * ProtoAutostopRoute array, the same FIELDS layout as AutostopMyTracksResponse. getTracksList and
 * getTracksCount both address index 2, and newBuilder and parseFrom start from the shared DEFAULT.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Same wire form as pl.lorletix.protocol.TracksResult.
 */
public final class AutostopSearchUserTracksResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"status", Integer.class,
			"tracks", ProtoAutostopRoute[].class);

	private static final AutostopSearchUserTracksResponse DEFAULT = new AutostopSearchUserTracksResponse();

	private AutostopSearchUserTracksResponse() {
		super(FIELDS);
	}

	public static AutostopSearchUserTracksResponse getDefault() {
		return DEFAULT;
	}

	public static AutostopSearchUserTracksResponseBuilder newBuilder() {
		return new AutostopSearchUserTracksResponseBuilder(DEFAULT);
	}

	public static AutostopSearchUserTracksResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getStatus() {
		return get(1);
	}

	public List<AutostopTrack> getTracksList() {
		return get(2);
	}

	public int getTracksCount() {
		return count(2);
	}
}
