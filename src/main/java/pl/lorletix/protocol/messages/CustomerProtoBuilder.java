/*
 * Sets the ten customer fields by number on a builder typed for Suggestion, starting from the
 * default that CustomerProto supplies. Fields 1 to 9 are replaced with set, while the tags field
 * 10 grows through add and addAll.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class CustomerProtoBuilder extends TableBuilder<Suggestion, CustomerProtoBuilder> {

	CustomerProtoBuilder(Suggestion start) {
		super(start);
	}

	public CustomerProtoBuilder setCustomerId(long value) {
		return set(1, value);
	}

	public CustomerProtoBuilder setName(String value) {
		return set(2, value);
	}

	public CustomerProtoBuilder setAddress(String value) {
		return set(3, value);
	}

	public CustomerProtoBuilder setCity(String value) {
		return set(4, value);
	}

	public CustomerProtoBuilder setRegion(String value) {
		return set(5, value);
	}

	public CustomerProtoBuilder setStreet(String value) {
		return set(6, value);
	}

	public CustomerProtoBuilder setCoordinates(CoordinatesProto value) {
		return set(7, value);
	}

	public CustomerProtoBuilder setDetails(String value) {
		return set(8, value);
	}

	public CustomerProtoBuilder setPhone(String value) {
		return set(9, value);
	}

	/**
	 * Calls add, not set, for field 10, because tags is the repeated entry in FIELDS.
	 */
	public CustomerProtoBuilder addTags(String value) {
		return add(10, value);
	}

	public CustomerProtoBuilder addAllTags(Iterable<? extends String> values) {
		return addAll(10, values);
	}
}
