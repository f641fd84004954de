/*
 * A one-field message holding an Integer Status, exposed through a shared default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class GcmStatus extends TableMessage implements GcmStatusOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class);

	private static final GcmStatus DEFAULT = new GcmStatus();

	private GcmStatus() {
		super(FIELDS);
	}

	/**
	 * Always returns the same object, built once at class load.
	 */
	public static GcmStatus getDefault() {
		return DEFAULT;
	}
}
