/*
 * Writes slots 1 and 2 of a ProtoActivityStat in chained calls, starting from the DEFAULT that
 * ProtoActivityStat.newBuilder passes in.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ProtoActivityStatBuilder extends TableBuilder<ProtoActivityStat, ProtoActivityStatBuilder> {

	ProtoActivityStatBuilder(ProtoActivityStat start) {
		super(start);
	}

	public ProtoActivityStatBuilder setType(int value) {
		return set(1, value);
	}

	public ProtoActivityStatBuilder setCount(int value) {
		return set(2, value);
	}
}
