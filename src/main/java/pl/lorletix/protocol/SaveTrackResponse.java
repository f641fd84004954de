/*
 * Message with one integer field, SaveTrackStatus; the private constructor means the shared
 * DEFAULT returned by getDefault is the only instance this class builds.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class SaveTrackResponse extends TableMessage implements SaveTrackResponseOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"SaveTrackStatus", Integer.class);

	private static final SaveTrackResponse DEFAULT = new SaveTrackResponse();

	private SaveTrackResponse() {
		super(FIELDS);
	}

	public static SaveTrackResponse getDefault() {
		return DEFAULT;
	}
}
