/*
 * Carries one customer record: a long id, several address and contact strings, a nested
 * CoordinatesProto and a repeated list of tags, as fields 1 to 10 in FIELDS order. The default,
 * parse result and builder target are all typed as Suggestion, so getDefault and parseFrom hand
 * back Suggestion instances.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Also reached as CustomerInfoProto and Suggestion; each of those extends the one before, and
 * every instance is a Suggestion, so a cast to any of these names holds.
 */
public class CustomerProto extends TableMessage {

	/**
	 * Coordinates sits at 7 and tags at 10. Tags is listed with String[].class; the getter returns
	 * it as a List, and the builder appends to it with add and addAll instead of set.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"customerId", Long.class,
			"name", String.class,
			"address", String.class,
			"city", String.class,
			"region", String.class,
			"street", String.class,
			"coordinates", CoordinatesProto.class,
			"details", String.class,
			"phone", String.class,
			"tags", String[].class);

	private static final Suggestion DEFAULT = new Suggestion();

	CustomerProto() {
		super(FIELDS);
	}

	public static Suggestion getDefault() {
		return DEFAULT;
	}

	public static CustomerProtoBuilder newBuilder() {
		return new CustomerProtoBuilder(DEFAULT);
	}

	public static Suggestion parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public long getCustomerId() {
		return get(1);
	}

	public String getName() {
		return get(2);
	}

	public String getAddress() {
		return get(3);
	}

	public String getCity() {
		return get(4);
	}

	public String getRegion() {
		return get(5);
	}

	public String getStreet() {
		return get(6);
	}

	public CoordinatesProto getCoordinates() {
		return get(7);
	}

	public String getDetails() {
		return get(8);
	}

	public String getPhone() {
		return get(9);
	}

	public List<String> getTagsList() {
		return get(10);
	}
}
