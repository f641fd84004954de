/*
 * Describes a checkpoint message: coordinates, integer time, distance, id and color, a finish
 * flag, and a nested NaviInfoProto whose presence hasNaviInfo checks. Each value sits in the slot
 * numbered by its FIELDS position. The open class and package-private constructor let
 * CheckpointProto extend it, so the default and parseFrom results are typed CheckpointProto.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Also reached as CheckpointProto; each of those extends the one before, and every instance is a
 * CheckpointProto, so a cast to any of these names holds.
 */
public class ProtoCheckpoint extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"coordinates", CoordinatesProto.class,
			"time", Integer.class,
			"distance", Integer.class,
			"id", Integer.class,
			"finish", Boolean.class,
			"color", Integer.class,
			"naviInfo", NaviInfoProto.class);

	private static final CheckpointProto DEFAULT = new CheckpointProto();

	ProtoCheckpoint() {
		super(FIELDS);
	}

	public static CheckpointProto getDefault() {
		return DEFAULT;
	}

	public static ProtoCheckpointBuilder newBuilder() {
		return new ProtoCheckpointBuilder(DEFAULT);
	}

	public static CheckpointProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public CoordinatesProto getCoordinates() {
		return get(1);
	}

	public int getTime() {
		return get(2);
	}

	public int getDistance() {
		return get(3);
	}

	public int getId() {
		return get(4);
	}

	public boolean getFinish() {
		return get(5);
	}

	public int getColor() {
		return get(6);
	}

	public NaviInfoProto getNaviInfo() {
		return get(7);
	}

	/**
	 * Asks about slot 7, the same slot getNaviInfo reads.
	 */
	public boolean hasNaviInfo() {
		return has(7);
	}
}
