/*
 * A route search request: client info, coordinates, customer info, a timestamp, a repeated items
 * field, and a count, query, region and timeout, in fields 1 to 9. The shared DEFAULT backs
 * getDefault, newBuilder and parseFrom.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;
import com.google.b.f;

import java.util.List;

public final class RouteSearchRequestProto extends TableMessage {

	/**
	 * Position is the index. items at 5 is the only repeated field, shown by its array class. Both
	 * timestamp and timeout are Long.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"coordinates", CoordinatesProto.class,
			"customerInfo", CustomerProto.class,
			"timestamp", Long.class,
			"items", f[].class,
			"count", Integer.class,
			"query", String.class,
			"region", String.class,
			"timeout", Long.class);

	/**
	 * Must follow FIELDS, which the constructor hands to the superclass.
	 */
	private static final RouteSearchRequestProto DEFAULT = new RouteSearchRequestProto();

	private RouteSearchRequestProto() {
		super(FIELDS);
	}

	public static RouteSearchRequestProto getDefault() {
		return DEFAULT;
	}

	public static RouteSearchRequestProtoBuilder newBuilder() {
		return new RouteSearchRequestProtoBuilder(DEFAULT);
	}

	public static RouteSearchRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public CoordinatesProto getCoordinates() {
		return get(2);
	}

	public CustomerProto getCustomerInfo() {
		return get(3);
	}

	public long getTimestamp() {
		return get(4);
	}

	/**
	 * Field 5 is repeated, so it comes back as a list rather than a single value.
	 */
	public List<f> getItemsList() {
		return get(5);
	}

	public int getCount() {
		return get(6);
	}

	public String getQuery() {
		return get(7);
	}

	public String getRegion() {
		return get(8);
	}

	public long getTimeout() {
		return get(9);
	}
}
