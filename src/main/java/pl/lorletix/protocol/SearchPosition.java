/*
 * Request that pairs the common AppStartupRequest header with one GpsFix position; getDefault
 * always returns the same empty DEFAULT object.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class SearchPosition extends TableMessage implements SearchPositionOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Position", GpsFix.class);

	private static final SearchPosition DEFAULT = new SearchPosition();

	private SearchPosition() {
		super(FIELDS);
	}

	public static SearchPosition getDefault() {
		return DEFAULT;
	}
}
