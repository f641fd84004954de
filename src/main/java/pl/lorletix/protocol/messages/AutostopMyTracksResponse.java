/*
 * Defines a reply with an integer status and a repeated tracks field declared as a
 * ProtoAutostopRoute array. getTracksList and getTracksCount both address index 2, through get and
 * count, so they describe the same field. newBuilder and parseFrom start from the shared DEFAULT.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Same wire form as pl.lorletix.protocol.TracksList.
 */
public final class AutostopMyTracksResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"status", Integer.class,
			"tracks", ProtoAutostopRoute[].class);

	private static final AutostopMyTracksResponse DEFAULT = new AutostopMyTracksResponse();

	private AutostopMyTracksResponse() {
		super(FIELDS);
	}

	public static AutostopMyTracksResponse getDefault() {
		return DEFAULT;
	}

	public static AutostopMyTracksResponseBuilder newBuilder() {
		return new AutostopMyTracksResponseBuilder(DEFAULT);
	}

	public static AutostopMyTracksResponse parseFrom(byte[] data) throws dw {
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
