/*
 * Defines an edit request of a ClientInfo, a long creandiId, an integer editType and the
 * ProtoAutostopRoute being edited, at indices 1 to 4. Getters read those indices by FIELDS
 * position, so getTrack reads 4, and newBuilder and parseFrom start from the shared DEFAULT.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.TrackEdit.
 */
public final class AutostopTrackEditRequest extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"creandiId", Long.class,
			"editType", Integer.class,
			"track", ProtoAutostopRoute.class);

	/**
	 * Must stay below FIELDS, which the constructor passes to super.
	 */
	private static final AutostopTrackEditRequest DEFAULT = new AutostopTrackEditRequest();

	private AutostopTrackEditRequest() {
		super(FIELDS);
	}

	public static AutostopTrackEditRequest getDefault() {
		return DEFAULT;
	}

	public static AutostopTrackEditRequestBuilder newBuilder() {
		return new AutostopTrackEditRequestBuilder(DEFAULT);
	}

	public static AutostopTrackEditRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public long getCreandiId() {
		return get(2);
	}

	public int getEditType() {
		return get(3);
	}

	public ProtoAutostopRoute getTrack() {
		return get(4);
	}
}
