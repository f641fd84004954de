/*
 * The two lighting periods the scheduler switches between at sunrise and sunset.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sunposition;

public enum DayPeriod {
	DAY(0), NIGHT(1);

	private int value;

	private DayPeriod(int value) {
		this.value = value;
	}
}
