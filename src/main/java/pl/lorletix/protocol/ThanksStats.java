/*
 * Two integer counters, MonthlyThanks and AllThanks, in the same positions as ThanksResponse's
 * count and limit; only the default instance is exposed.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as ThanksResponse.
 */
public final class ThanksStats extends TableMessage implements ThanksStatsOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"MonthlyThanks", Integer.class,
			"AllThanks", Integer.class);

	private static final ThanksStats DEFAULT = new ThanksStats();

	private ThanksStats() {
		super(FIELDS);
	}

	public static ThanksStats getDefault() {
		return DEFAULT;
	}
}
