/*
 * Describes long counters and a repeated list of ProtoActivityStat entries, each in the slot
 * numbered by its position in FIELDS. The class is open with a package-private constructor so
 * CheckWorkTimeEventProto can extend it. The default, getDefault and parseFrom all use that
 * subtype.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Also reached as CheckWorkTimeEventProto; each of those extends the one before, and every
 * instance is a CheckWorkTimeEventProto, so a cast to any of these names holds. Same wire form as
 * pl.lorletix.protocol.WorkTimeStats.
 */
public class ProtoCheckWorkTimeEvent extends TableMessage {

	/**
	 * Positions fix the slot numbers, which is why mainNavi is read from 5 and vectorNavi from 6.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"main", Long.class,
			"vector", Long.class,
			"rester", Long.class,
			"backgroundWorkTime", Long.class,
			"mainNavi", Long.class,
			"vectorNavi", Long.class,
			"activityStats", ProtoActivityStat[].class);

	private static final CheckWorkTimeEventProto DEFAULT = new CheckWorkTimeEventProto();

	ProtoCheckWorkTimeEvent() {
		super(FIELDS);
	}

	public static CheckWorkTimeEventProto getDefault() {
		return DEFAULT;
	}

	public static ProtoCheckWorkTimeEventBuilder newBuilder() {
		return new ProtoCheckWorkTimeEventBuilder(DEFAULT);
	}

	public static CheckWorkTimeEventProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public long getMain() {
		return get(1);
	}

	public long getVector() {
		return get(2);
	}

	public long getRester() {
		return get(3);
	}

	public long getMainNavi() {
		return get(5);
	}

	public long getVectorNavi() {
		return get(6);
	}

	/**
	 * Slot 7 is the ProtoActivityStat[] entry, exposed as a List.
	 */
	public List<ProtoActivityStat> getActivityStatsList() {
		return get(7);
	}
}
