/*
 * A road section point of interest: id, type, an inform flag, speed limit, distance, start and end
 * polygons, start and end coordinates, and a section id, in fields 1 to 10. The shared DEFAULT
 * backs getDefault, newBuilder and parseFrom.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class SectionPoiProto extends TableMessage {

	/**
	 * Order gives the indices 1 to 10. The start and end pairs sit next to each other: polygons at
	 * 6 and 7, coordinates at 8 and 9. Swapping entries would swap which getter reads start and
	 * which reads end.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"poiId", Long.class,
			"poiType", Integer.class,
			"inform", Boolean.class,
			"speedLimit", Integer.class,
			"distance", Integer.class,
			"startPolygon", ProtoPolygon.class,
			"endPolygon", ProtoPolygon.class,
			"startCoordinates", CoordinatesProto.class,
			"endCoordinates", CoordinatesProto.class,
			"sectionId", Long.class);

	/**
	 * Declared after FIELDS, which the constructor needs.
	 */
	private static final SectionPoiProto DEFAULT = new SectionPoiProto();

	private SectionPoiProto() {
		super(FIELDS);
	}

	public static SectionPoiProto getDefault() {
		return DEFAULT;
	}

	public static SectionPoiProtoBuilder newBuilder() {
		return new SectionPoiProtoBuilder(DEFAULT);
	}

	public static SectionPoiProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public long getPoiId() {
		return get(1);
	}

	public int getPoiType() {
		return get(2);
	}

	public boolean getInform() {
		return get(3);
	}

	public int getSpeedLimit() {
		return get(4);
	}

	public int getDistance() {
		return get(5);
	}

	public ProtoPolygon getStartPolygon() {
		return get(6);
	}

	public ProtoPolygon getEndPolygon() {
		return get(7);
	}

	public CoordinatesProto getStartCoordinates() {
		return get(8);
	}

	public CoordinatesProto getEndCoordinates() {
		return get(9);
	}

	public long getSectionId() {
		return get(10);
	}
}
