/*
 * Builds CheckWorkTimeEventProto messages from ProtoCheckWorkTimeEvent's DEFAULT. The long
 * counters are written with set, and the repeated activity stats with add or addAll.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ProtoCheckWorkTimeEventBuilder extends TableBuilder<CheckWorkTimeEventProto, ProtoCheckWorkTimeEventBuilder> {

	ProtoCheckWorkTimeEventBuilder(CheckWorkTimeEventProto start) {
		super(start);
	}

	public ProtoCheckWorkTimeEventBuilder setMain(long value) {
		return set(1, value);
	}

	public ProtoCheckWorkTimeEventBuilder setVector(long value) {
		return set(2, value);
	}

	public ProtoCheckWorkTimeEventBuilder setRester(long value) {
		return set(3, value);
	}

	public ProtoCheckWorkTimeEventBuilder setMainNavi(long value) {
		return set(5, value);
	}

	public ProtoCheckWorkTimeEventBuilder setVectorNavi(long value) {
		return set(6, value);
	}

	public ProtoCheckWorkTimeEventBuilder addActivityStats(ProtoActivityStat value) {
		return add(7, value);
	}

	/**
	 * Hands the whole Iterable to addAll for slot 7, where addActivityStats passes one value to
	 * add. The wildcard admits any Iterable of ProtoActivityStat or a subtype.
	 */
	public ProtoCheckWorkTimeEventBuilder addAllActivityStats(Iterable<? extends ProtoActivityStat> values) {
		return addAll(7, values);
	}
}
