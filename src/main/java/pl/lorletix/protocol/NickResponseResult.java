/*
 * Wraps one ResponseResult value in field ResponseResult, with a shared default instance.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class NickResponseResult extends TableMessage implements NickResponseResultOrBuilder {

	/**
	 * Field name and value type are both ResponseResult.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"ResponseResult", ResponseResult.class);

	private static final NickResponseResult DEFAULT = new NickResponseResult();

	private NickResponseResult() {
		super(FIELDS);
	}

	/**
	 * Returns the same instance on every call.
	 */
	public static NickResponseResult getDefault() {
		return DEFAULT;
	}
}
