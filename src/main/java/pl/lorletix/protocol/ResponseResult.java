/*
 * Wraps one Integer field, ResponseResult. getDefault always returns the single DEFAULT built from
 * FIELDS.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class ResponseResult extends TableMessage implements ResponseResultOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"ResponseResult", Integer.class);

	private static final ResponseResult DEFAULT = new ResponseResult();

	private ResponseResult() {
		super(FIELDS);
	}

	public static ResponseResult getDefault() {
		return DEFAULT;
	}
}
