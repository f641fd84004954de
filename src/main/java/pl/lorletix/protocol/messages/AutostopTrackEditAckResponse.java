/*
 * Defines a single-field acknowledgement carrying an integer status at index 1. newBuilder and
 * parseFrom start from the shared DEFAULT, which is declared after FIELDS so the constructor
 * passes an initialized table to super.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class AutostopTrackEditAckResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"status", Integer.class);

	private static final AutostopTrackEditAckResponse DEFAULT = new AutostopTrackEditAckResponse();

	private AutostopTrackEditAckResponse() {
		super(FIELDS);
	}

	public static AutostopTrackEditAckResponse getDefault() {
		return DEFAULT;
	}

	public static AutostopTrackEditAckResponseBuilder newBuilder() {
		return new AutostopTrackEditAckResponseBuilder(DEFAULT);
	}

	public static AutostopTrackEditAckResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getStatus() {
		return get(1);
	}
}
