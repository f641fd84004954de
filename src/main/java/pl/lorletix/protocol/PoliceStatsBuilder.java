/*
 * Sets PoliceStats counts by number, 1 through 6, in the order of PoliceStats.FIELDS. Each setter
 * returns the result of set, typed as this builder, so calls can be chained. The constructor is
 * package-private, so code outside the package gets a builder only from PoliceStats.newBuilder.
 */
package pl.lorletix.protocol;

import com.google.b.TableBuilder;

public final class PoliceStatsBuilder extends TableBuilder<PoliceStats, PoliceStatsBuilder> {

	PoliceStatsBuilder(PoliceStats start) {
		super(start);
	}

	public PoliceStatsBuilder setMobileSpeedCameraCount(int value) {
		return set(1, value);
	}

	public PoliceStatsBuilder setInspectionCount(int value) {
		return set(2, value);
	}

	public PoliceStatsBuilder setAccidentCount(int value) {
		return set(3, value);
	}

	public PoliceStatsBuilder setStationarySpeedCameraCount(int value) {
		return set(4, value);
	}

	public PoliceStatsBuilder setFrequentlyNotifiedPoliceCount(int value) {
		return set(5, value);
	}

	public PoliceStatsBuilder setYanosikCount(int value) {
		return set(6, value);
	}
}
