/*
 * Pairs two integers, type in slot 1 and count in slot 2, as a small message that
 * ProtoCheckWorkTimeEvent repeats in its activityStats entry.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.ClickCount.
 */
public final class ProtoActivityStat extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"type", Integer.class,
			"count", Integer.class);

	private static final ProtoActivityStat DEFAULT = new ProtoActivityStat();

	/**
	 * Private, so DEFAULT is the only instance this class constructs directly.
	 */
	private ProtoActivityStat() {
		super(FIELDS);
	}

	public static ProtoActivityStat getDefault() {
		return DEFAULT;
	}

	public static ProtoActivityStatBuilder newBuilder() {
		return new ProtoActivityStatBuilder(DEFAULT);
	}

	public static ProtoActivityStat parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getType() {
		return get(1);
	}

	public int getCount() {
		return get(2);
	}
}
