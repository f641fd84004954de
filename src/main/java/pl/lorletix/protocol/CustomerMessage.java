/*
 * Combines the AppStartupRequest header with a title, LocationPoint coordinates, a Double
 * accuracy, message text, Long customer id and creation time, a String[] of photos and a nested
 * Company.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class CustomerMessage extends TableMessage implements CustomerMessageOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Title", String.class,
			"Coordinates", LocationPoint.class,
			"Accuracy", Double.class,
			"Message", String.class,
			"CustomerId", Long.class,
			"CreateTime", Long.class,
			"Photos", String[].class,
			"Customer", Company.class);

	private static final CustomerMessage DEFAULT = new CustomerMessage();

	private CustomerMessage() {
		super(FIELDS);
	}

	public static CustomerMessage getDefault() {
		return DEFAULT;
	}
}
