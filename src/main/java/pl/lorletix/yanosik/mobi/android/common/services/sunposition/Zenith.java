/*
 * Named zenith angles passed to the sun calculator, each stored as an immutable BigDecimal.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sunposition;

import java.math.BigDecimal;

public class Zenith {

	public static final Zenith OFFICIAL = new Zenith(90.8333);
	public static final Zenith CIVIL = new Zenith(96.0);
	public static final Zenith NAUTICAL = new Zenith(102.0);
	public static final Zenith ASTRONOMICAL = new Zenith(108.0);
	private final BigDecimal value;

	public Zenith(double value) {
		// BigDecimal.valueOf goes through the double's string form, so 90.8333 is kept as exactly
		// 90.8333.
		this.value = BigDecimal.valueOf(value);
	}

	public BigDecimal getValue() {
		return value;
	}

}
