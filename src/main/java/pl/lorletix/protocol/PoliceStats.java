/*
 * Carries six integer counts, read through typed getters that pass get each field's 1-based place
 * in FIELDS. newBuilder starts a PoliceStatsBuilder from DEFAULT, and parseFrom decodes bytes
 * against DEFAULT. The builder's setters use the same numbers, so the order of FIELDS, the getters
 * and the setters have to change together.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class PoliceStats extends TableMessage implements PoliceStatsOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"MobileSpeedCameraCount", Integer.class,
			"InspectionCount", Integer.class,
			"AccidentCount", Integer.class,
			"StationarySpeedCameraCount", Integer.class,
			"FrequentlyNotifiedPoliceCount", Integer.class,
			"YanosikCount", Integer.class);

	private static final PoliceStats DEFAULT = new PoliceStats();

	private PoliceStats() {
		super(FIELDS);
	}

	public static PoliceStats getDefault() {
		return DEFAULT;
	}

	public static PoliceStatsBuilder newBuilder() {
		return new PoliceStatsBuilder(DEFAULT);
	}

	public static PoliceStats parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	/**
	 * Index 1 is the first pair in FIELDS, MobileSpeedCameraCount.
	 */
	public int getMobileSpeedCameraCount() {
		return get(1);
	}

	public int getInspectionCount() {
		return get(2);
	}

	public int getAccidentCount() {
		return get(3);
	}

	public int getStationarySpeedCameraCount() {
		return get(4);
	}

	public int getFrequentlyNotifiedPoliceCount() {
		return get(5);
	}

	public int getYanosikCount() {
		return get(6);
	}
}
