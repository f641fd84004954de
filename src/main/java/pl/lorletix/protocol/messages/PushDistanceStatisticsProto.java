/*
 * Describes a distance-statistics message read through numbered getters. It holds the client info,
 * three integer totals and two DayDistanceProto days. One shared DEFAULT instance does three jobs:
 * getDefault hands it out, newBuilder starts every builder from it, and parseFrom decodes bytes
 * against it. The private constructor means this class makes no other instances itself.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.DailyTotals.
 */
public final class PushDistanceStatisticsProto extends TableMessage {

	/**
	 * Entry order fixes each field's index, counting from 1: get(1) is clientInfo and get(6) is
	 * lastDay. Inserting or reordering an entry shifts every getter here and every setter in the
	 * builder.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"total", Integer.class,
			"total10", Integer.class,
			"total30", Integer.class,
			"currentDay", DayDistanceProto.class,
			"lastDay", DayDistanceProto.class);

	/**
	 * Must stay below FIELDS. Static fields initialize in source order, and the constructor passes
	 * FIELDS on; placed above it, that would be null.
	 */
	private static final PushDistanceStatisticsProto DEFAULT = new PushDistanceStatisticsProto();

	private PushDistanceStatisticsProto() {
		super(FIELDS);
	}

	public static PushDistanceStatisticsProto getDefault() {
		return DEFAULT;
	}

	public static PushDistanceStatisticsProtoBuilder newBuilder() {
		return new PushDistanceStatisticsProtoBuilder(DEFAULT);
	}

	public static PushDistanceStatisticsProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public int getTotal() {
		return get(2);
	}

	public int getTotal10() {
		return get(3);
	}

	public int getTotal30() {
		return get(4);
	}

	public DayDistanceProto getCurrentDay() {
		return get(5);
	}

	public DayDistanceProto getLastDay() {
		return get(6);
	}
}
