/*
 * A response message with no fields, reached only through getDefault.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class EmptyResponse extends TableMessage implements EmptyResponseOrBuilder {

	/**
	 * Same empty pair list as EmptyRequest; the two differ only in class.
	 */
	static final FieldTable FIELDS = new FieldTable();

	private static final EmptyResponse DEFAULT = new EmptyResponse();

	private EmptyResponse() {
		super(FIELDS);
	}

	public static EmptyResponse getDefault() {
		return DEFAULT;
	}
}
