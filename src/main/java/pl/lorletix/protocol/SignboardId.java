/*
 * Request pairing the AppStartupRequest header with one long SignboardId; getDefault hands out the
 * sole shared instance.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class SignboardId extends TableMessage implements SignboardIdOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"SignboardId", Long.class);

	private static final SignboardId DEFAULT = new SignboardId();

	private SignboardId() {
		super(FIELDS);
	}

	public static SignboardId getDefault() {
		return DEFAULT;
	}
}
