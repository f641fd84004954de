/*
 * Holds one customer record that can be built from plain values, from a received CustomerProto or
 * from another CustomerInfo, and can be turned back into a CustomerProto. Each constructor fills a
 * details string from address, street and city. Identity is the customer id alone, as equals
 * shows. Selection, rank, count and sequence number are local state: no constructor copies them
 * and the outgoing message does not carry them.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import com.google.b.dz;

import java.io.Serializable;
import java.util.ArrayList;

import pl.lorletix.protocol.messages.CoordinatesProto;
import pl.lorletix.protocol.messages.CustomerProto;
import pl.lorletix.protocol.messages.CustomerProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class CustomerInfo extends RequestMessage implements Serializable {
	private long customerId;
	private String name;
	private String city;
	private String region;
	private String address;
	private String street;
	private boolean found;
	private Coordinates coordinates;
	private String details;
	private String phone;
	private boolean selected;
	private int sequenceNumber;
	private int rank;
	private int count;

	public CustomerInfo() {
	}

	/**
	 * Starts as an empty list, so an instance from the no-argument constructor still has tags to
	 * add in createProtobufObject; the other constructors replace it.
	 */
	private ArrayList<String> tags = new ArrayList<>();

	/**
	 * The caller's tags list is stored by reference, so later changes through either reference are
	 * seen by both; address "5", street "Oak", city "Town" give details "5, Oak Town".
	 */
	public CustomerInfo(String name, String address, String city, String street, String phone, String region, ArrayList<String> tags, long userId, boolean found, double latitude, double longitude) {
		this.name = name;
		this.address = address;
		this.city = city;
		this.street = street;
		this.phone = phone;
		this.region = region;
		this.tags = tags;
		this.customerId = userId;
		this.found = found;
		this.coordinates = new Coordinates(latitude, longitude);
		setDetails(address + ", " + street + " " + city);
	}

	public CustomerInfo(CustomerProto c, boolean found) {
		this.customerId = c.getCustomerId();
		this.name = c.getName();
		this.address = c.getAddress();
		this.city = c.getCity();
		this.region = c.getRegion();
		this.street = c.getStreet();
		this.phone = c.getPhone();
		this.found = found;
		this.coordinates = new Coordinates(c.getCoordinates());
		this.tags = new ArrayList<>(c.getTagsList());
		Logger.logInfo("Klient" + name + "wyszukany " + this.found);
		// Unlike the other constructors, this details text ends with the found flag appended
		// directly after the city.
		setDetails(address + ", " + street + " " + city + "Wyszukany " + found);
	}

	public CustomerInfo(CustomerInfo customerInfo) {
		this.customerId = customerInfo.getCustomerId();
		this.name = customerInfo.getName();
		this.address = customerInfo.getAddress();
		this.city = customerInfo.getCity();
		this.region = customerInfo.getRegion();
		this.street = customerInfo.getStreet();
		this.phone = customerInfo.phone;
		// A copy always starts as not found, whatever the source says.
		this.found = false;
		this.coordinates = new Coordinates(customerInfo.getCoordinates());
		// The source's tags list is shared rather than duplicated; a null list leaves the fresh
		// empty one in place.
		if (customerInfo.getTags() != null) {
			this.tags = customerInfo.getTags();
		}
		setDetails(address + ", " + street + " " + city);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getRegion() {
		return region;
	}

	public long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(long customerId) {
		this.customerId = customerId;
	}

	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public boolean getFound() {
		return found;
	}

	public void setFound(boolean found) {
		this.found = found;
	}

	public Coordinates getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(double latitude, double longitude) {
		this.coordinates = new Coordinates(latitude, longitude);
	}

	@Override
	public boolean equals(Object obj) {
		// Only customer ids are compared; the argument is cast without a type check, so it must be
		// a non-null CustomerInfo.
		CustomerInfo customer = (CustomerInfo) obj;
		return getCustomerId() == customer.getCustomerId();
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public ArrayList<String> getTags() {
		return tags;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public dz createProtobufObject() {
		// Sends details, name, address parts, phone, region, id, tags and coordinates; coordinates
		// must be set, which the no-argument constructor does not do.
		CustomerProtoBuilder builder = CustomerProto.newBuilder();
		builder.setDetails(details);
		builder.setCity(city);
		builder.setName(name);
		builder.setCoordinates((CoordinatesProto) new Coordinates(coordinates).createProtobufObject());
		builder.setCustomerId(customerId);
		builder.setAddress(address);
		builder.setPhone(phone);
		builder.setStreet(street);
		builder.setRegion(region);
		builder.addAllTags(tags);
		return builder.build();
	}

	@Override
	public String toString() {
		// Also dereferences coordinates, so they must be set.
		return "Wyszukany " + found + " name " + getName() + " address " + address + " " + street + " " + city + " customerId " + customerId + " coordinates " + coordinates.toString();
	}

	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

}
