/*
 * Describes an eleven-entry route message: start and end locations as nested
 * GeocodeDescriptionProto values with city strings beside them, then trackDate, amountOfMoney,
 * peopleCount, two planning users and a routeOwner flag. Each getter reads the slot equal to its
 * entry's position in FIELDS. The class is open and its constructor package-private so
 * AutostopTrack can extend it. DEFAULT, getDefault, parseFrom and the builder all carry the
 * AutostopTrack type.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Also reached as AutostopTrack; each of those extends the one before, and every instance is a
 * AutostopTrack, so a cast to any of these names holds. Same wire form as
 * pl.lorletix.protocol.TrackSummary.
 */
public class ProtoAutostopRoute extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"trackId", Long.class,
			"startTrack", GeocodeDescriptionProto.class,
			"startCity", String.class,
			"endTrack", GeocodeDescriptionProto.class,
			"endCity", String.class,
			"trackDate", Long.class,
			"amountOfMoney", Integer.class,
			"peopleCount", Integer.class,
			"autostopUser", ProtoAutostopPlanningUser.class,
			"yanosikUser", ProtoAutostopPlanningUser.class,
			"routeOwner", Boolean.class);

	/**
	 * Made as AutostopTrack so the one shared default already matches the return type of
	 * getDefault and parseFrom.
	 */
	private static final AutostopTrack DEFAULT = new AutostopTrack();

	ProtoAutostopRoute() {
		super(FIELDS);
	}

	public static AutostopTrack getDefault() {
		return DEFAULT;
	}

	public static ProtoAutostopRouteBuilder newBuilder() {
		return new ProtoAutostopRouteBuilder(DEFAULT);
	}

	public static AutostopTrack parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public long getTrackId() {
		return get(1);
	}

	public GeocodeDescriptionProto getStartTrack() {
		return get(2);
	}

	public String getStartCity() {
		return get(3);
	}

	public GeocodeDescriptionProto getEndTrack() {
		return get(4);
	}

	public String getEndCity() {
		return get(5);
	}

	public long getTrackDate() {
		return get(6);
	}

	public int getAmountOfMoney() {
		return get(7);
	}

	public int getPeopleCount() {
		return get(8);
	}

	public ProtoAutostopPlanningUser getAutostopUser() {
		return get(9);
	}

	public ProtoAutostopPlanningUser getYanosikUser() {
		return get(10);
	}

	public boolean getRouteOwner() {
		return get(11);
	}
}
