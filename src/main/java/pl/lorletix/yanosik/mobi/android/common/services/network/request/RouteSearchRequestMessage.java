/*
 * Builds a route search request. It carries a query, region, coordinates, result count, timestamp,
 * timeout, optional customer info and previously received server messages, and uses SOCKET_KAFKA,
 * set at construction. Callers fill it through the setters and addItems. createProtobufObject then
 * wraps coordinates and customer info in new model objects before encoding them.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;
import com.google.b.f;

import java.util.ArrayList;
import java.util.LinkedList;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.CoordinatesProto;
import pl.lorletix.protocol.messages.CustomerInfoProto;
import pl.lorletix.protocol.messages.RouteSearchRequestProto;
import pl.lorletix.protocol.messages.RouteSearchRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.CustomerInfo;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public class RouteSearchRequestMessage extends RequestMessage {

	private String query;

	private String region;

	private Coordinates coordinates;

	private int count;

	private long timestamp;

	/**
	 * Grows only through addItems and is never cleared, so each call to addItems adds to what
	 * every later build sends.
	 */
	private ArrayList<f> items = new ArrayList<f>();

	private CustomerInfo customerInfo;
	
	private long timeout;
	
	public RouteSearchRequestMessage() {
		super();
		// Runs after super(), so it overrides the connection type the RequestMessage constructor
		// set.
		setCommunicationType(ConnectionType.SOCKET_KAFKA);
	}

	@Override
	public dz createProtobufObject() {

		RouteSearchRequestProtoBuilder builder = RouteSearchRequestProto.newBuilder();

		builder.setClientInfo((ClientInfoProto)new ClientInfoRequest().createProtobufObject());
		// Coordinates are included unconditionally, unlike customer info on the next line, which
		// is skipped when null.
		builder.setCoordinates((CoordinatesProto)new Coordinates(coordinates).createProtobufObject());

		if (customerInfo != null)
			builder.setCustomerInfo((CustomerInfoProto)new CustomerInfo(customerInfo).createProtobufObject());

		// count, timestamp and timeout are primitives and are passed as 0 when never set. query
		// and region are passed as they stand, which is null if never set.
		builder.setTimestamp(timestamp);
		builder.addAllItems(items);
		builder.setCount(count);
		builder.setQuery(query);
		builder.setRegion(region);
		builder.setTimeout(timeout);
		return builder.build();
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setCoordinates(Coordinates coordinates) {
		this.coordinates = coordinates;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCustomerInfo(CustomerInfo customerInfo) {
		this.customerInfo = customerInfo;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void addItems(LinkedList<byte[]> serverMessages) {

		// wrap each raw server message before it is sent back with the request
		for (byte[] bytes : serverMessages) {
			// Messages are converted one by one in list order. For example, two queued byte arrays
			// become two items, appended after any items from earlier calls.
			f message = f.a(bytes);
			items.add(message);
		}

	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

}
