/*
 * Fills the seven slots of a CheckpointProto in chained calls, starting from ProtoCheckpoint's
 * DEFAULT. Every entry is single-valued, so each setter uses set.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ProtoCheckpointBuilder extends TableBuilder<CheckpointProto, ProtoCheckpointBuilder> {

	ProtoCheckpointBuilder(CheckpointProto start) {
		super(start);
	}

	/**
	 * Takes CoordinatesProto, the type FIELDS declares for slot 1.
	 */
	public ProtoCheckpointBuilder setCoordinates(CoordinatesProto value) {
		return set(1, value);
	}

	public ProtoCheckpointBuilder setTime(int value) {
		return set(2, value);
	}

	public ProtoCheckpointBuilder setDistance(int value) {
		return set(3, value);
	}

	public ProtoCheckpointBuilder setId(int value) {
		return set(4, value);
	}

	public ProtoCheckpointBuilder setFinish(boolean value) {
		return set(5, value);
	}

	public ProtoCheckpointBuilder setColor(int value) {
		return set(6, value);
	}

	/**
	 * Slot 7 is the slot that hasNaviInfo in ProtoCheckpoint checks.
	 */
	public ProtoCheckpointBuilder setNaviInfo(NaviInfoProto value) {
		return set(7, value);
	}
}
