/*
 * Single point-of-interest record. FIELDS declares sixteen entries, from id and type through
 * coordinates, polygon and author details to distance, and each getter reads its entry by 1-based
 * position. Nested entries are other message types (CoordinatesProto, ProtoPolygon and
 * ProtoAutoStopUser), and parseFrom and newBuilder start from the one DEFAULT instance.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.PoiInfo, plus distance.
 */
public final class PoiProto extends TableMessage {

	/**
	 * distance is the sixteenth entry, hence get(16) and set(16); poiImageId is the eleventh,
	 * hence 11.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"poiId", Long.class,
			"poiType", Integer.class,
			"trafficLightSpeedCamera", Boolean.class,
			"coordinates", CoordinatesProto.class,
			"speedLimit", Integer.class,
			"confirmed", Boolean.class,
			"stationary", Boolean.class,
			"polygon", ProtoPolygon.class,
			"inform", Boolean.class,
			"miniatureEnabled", Boolean.class,
			"poiImageId", Long.class,
			"nick", String.class,
			"rating", Integer.class,
			"lastNotify", Long.class,
			"autoStopUser", ProtoAutoStopUser.class,
			"distance", Integer.class);

	/**
	 * Declared after FIELDS so that the private constructor sees the table during class
	 * initialization.
	 */
	private static final PoiProto DEFAULT = new PoiProto();

	private PoiProto() {
		super(FIELDS);
	}

	public static PoiProto getDefault() {
		return DEFAULT;
	}

	public static PoiProtoBuilder newBuilder() {
		return new PoiProtoBuilder(DEFAULT);
	}

	public static PoiProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public long getPoiId() {
		return get(1);
	}

	public int getPoiType() {
		return get(2);
	}

	public boolean getTrafficLightSpeedCamera() {
		return get(3);
	}

	public CoordinatesProto getCoordinates() {
		return get(4);
	}

	public int getSpeedLimit() {
		return get(5);
	}

	public boolean getConfirmed() {
		return get(6);
	}

	public boolean getStationary() {
		return get(7);
	}

	public ProtoPolygon getPolygon() {
		return get(8);
	}

	public boolean getInform() {
		return get(9);
	}

	public long getPoiImageId() {
		return get(11);
	}

	public String getNick() {
		return get(12);
	}

	public int getRating() {
		return get(13);
	}

	public long getLastNotify() {
		return get(14);
	}

	public ProtoAutoStopUser getAutoStopUser() {
		return get(15);
	}

	/**
	 * Tests field 15 through has instead of reading it, and is the only presence check this
	 * message offers.
	 */
	public boolean hasAutoStopUser() {
		return has(15);
	}

	public int getDistance() {
		return get(16);
	}
}
