/*
 * Carries a reply of two integers, status and edit type, read by position from the inherited field
 * table. Instances come from parseFrom or from a builder that newBuilder seeds with the shared
 * default.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.TrackEditStatus.
 */
public final class AutostopTrackEditResponse extends TableMessage {

	/**
	 * Order matters: status is field 1 and editType field 2, matching get(1) and get(2) below and
	 * set(1) and set(2) in the builder.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"status", Integer.class,
			"editType", Integer.class);

	private static final AutostopTrackEditResponse DEFAULT = new AutostopTrackEditResponse();

	private AutostopTrackEditResponse() {
		super(FIELDS);
	}

	public static AutostopTrackEditResponse getDefault() {
		return DEFAULT;
	}

	public static AutostopTrackEditResponseBuilder newBuilder() {
		return new AutostopTrackEditResponseBuilder(DEFAULT);
	}

	public static AutostopTrackEditResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getStatus() {
		return get(1);
	}

	public int getEditType() {
		return get(2);
	}
}
