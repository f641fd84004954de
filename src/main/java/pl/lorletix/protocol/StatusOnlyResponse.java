/*
 * Integer Status wrapper laid out exactly like StatusOnly; getDefault returns the same DEFAULT
 * object on every call.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class StatusOnlyResponse extends TableMessage implements StatusOnlyResponseOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class);

	private static final StatusOnlyResponse DEFAULT = new StatusOnlyResponse();

	private StatusOnlyResponse() {
		super(FIELDS);
	}

	public static StatusOnlyResponse getDefault() {
		return DEFAULT;
	}
}
