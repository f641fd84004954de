/*
 * Defines the navigation request as a table-driven message. FIELDS lists eleven named, typed
 * entries, and one DEFAULT instance serves as the template that both parseFrom and newBuilder
 * start from. Each getter reads by a number equal to its entry's 1-based position in FIELDS.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.RouteRequest, plus noHighway.
 */
public final class NavigationRequestProto extends TableMessage {

	/**
	 * Order matters here. noHighway is the eleventh entry, so getNoHighway reads get(11), and
	 * inserting an entry earlier would shift every later number.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"start", CoordinatesProto.class,
			"end", CoordinatesProto.class,
			"noToll", Boolean.class,
			"routeType", Integer.class,
			"course", Integer.class,
			"speed", Integer.class,
			"segmentDetailsLength", Integer.class,
			"outOfTheRoute", Boolean.class,
			"noFerryboat", Boolean.class,
			"noHighway", Boolean.class);

	/**
	 * Declared after FIELDS because static fields initialize in text order. If the two were
	 * swapped, the constructor would pass a null table to super.
	 */
	private static final NavigationRequestProto DEFAULT = new NavigationRequestProto();

	private NavigationRequestProto() {
		super(FIELDS);
	}

	public static NavigationRequestProto getDefault() {
		return DEFAULT;
	}

	public static NavigationRequestProtoBuilder newBuilder() {
		return new NavigationRequestProtoBuilder(DEFAULT);
	}

	/**
	 * Anything parse throws as dw passes straight to the caller.
	 */
	public static NavigationRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public CoordinatesProto getStart() {
		return get(2);
	}

	public CoordinatesProto getEnd() {
		return get(3);
	}

	public boolean getNoToll() {
		return get(4);
	}

	public int getRouteType() {
		return get(5);
	}

	public int getCourse() {
		return get(6);
	}

	public int getSpeed() {
		return get(7);
	}

	public int getSegmentDetailsLength() {
		return get(8);
	}

	public boolean getOutOfTheRoute() {
		return get(9);
	}

	public boolean getNoHighway() {
		return get(11);
	}
}
