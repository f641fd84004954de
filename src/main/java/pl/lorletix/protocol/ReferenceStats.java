/*
 * Holds a ReferenceCode, total and last-month reference counts, and a message title and body. The
 * private constructor hands FIELDS to TableMessage, and getDefault always returns the single
 * DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class ReferenceStats extends TableMessage implements ReferenceStatsOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"ReferenceCode", String.class,
			"TotalReferenceCount", Integer.class,
			"LastMonthReferenceCount", Integer.class,
			"ReferenceMessageTitle", String.class,
			"ReferenceMessage", String.class);

	private static final ReferenceStats DEFAULT = new ReferenceStats();

	private ReferenceStats() {
		super(FIELDS);
	}

	public static ReferenceStats getDefault() {
		return DEFAULT;
	}
}
