/*
 * Message of one integer Status, the same field list that StatusOnly, StatusOnlyResponse and
 * TrackIdStatus use.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class StatusMessage extends TableMessage implements StatusMessageOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class);

	private static final StatusMessage DEFAULT = new StatusMessage();

	private StatusMessage() {
		super(FIELDS);
	}

	public static StatusMessage getDefault() {
		return DEFAULT;
	}
}
