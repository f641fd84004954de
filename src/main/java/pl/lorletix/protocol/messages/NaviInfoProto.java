/*
 * Describes a navigation step at positions 1 to 5: instruction text, an int distance, the next
 * road name, an int turn type and an int remaining time. The default and the parse results are
 * typed as ProtoNaviInfo, and newBuilder hands that default to NaviInfoProtoBuilder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Also reached as ProtoNaviInfo; each of those extends the one before, and every instance is a
 * ProtoNaviInfo, so a cast to any of these names holds.
 */
public class NaviInfoProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"instruction", String.class,
			"distance", Integer.class,
			"nextRoad", String.class,
			"turnType", Integer.class,
			"remainingTime", Integer.class);

	/**
	 * Declared after FIELDS so the table is set when the default is built.
	 */
	private static final ProtoNaviInfo DEFAULT = new ProtoNaviInfo();

	NaviInfoProto() {
		super(FIELDS);
	}

	public static ProtoNaviInfo getDefault() {
		return DEFAULT;
	}

	public static NaviInfoProtoBuilder newBuilder() {
		return new NaviInfoProtoBuilder(DEFAULT);
	}

	public static ProtoNaviInfo parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public String getInstruction() {
		return get(1);
	}

	public int getDistance() {
		return get(2);
	}

	public String getNextRoad() {
		return get(3);
	}

	public int getTurnType() {
		return get(4);
	}

	public int getRemainingTime() {
		return get(5);
	}
}
