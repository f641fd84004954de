/*
 * Two-integer message, count then limit, with builder, parse and getter entry points; newBuilder
 * and both parse overloads start from the shared DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;
import com.google.b.f;

/**
 * Same wire form as ThanksStats.
 */
public final class ThanksResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"count", Integer.class,
			"limit", Integer.class);

	private static final ThanksResponse DEFAULT = new ThanksResponse();

	private ThanksResponse() {
		super(FIELDS);
	}

	public static ThanksResponse getDefault() {
		return DEFAULT;
	}

	public static ThanksResponseBuilder newBuilder() {
		return new ThanksResponseBuilder(DEFAULT);
	}

	/**
	 * Both overloads delegate to the inherited parse with DEFAULT as template, so input failures
	 * surface as dw.
	 */
	public static ThanksResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public static ThanksResponse parse(f data) throws dw {
		return parse(DEFAULT, data);
	}

	/**
	 * Slot 1 is count, the first name in FIELDS; ThanksResponseBuilder.setCount writes that same
	 * slot.
	 */
	public int getCount() {
		return get(1);
	}

	public int getLimit() {
		return get(2);
	}
}
