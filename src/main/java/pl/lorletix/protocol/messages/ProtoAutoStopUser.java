/*
 * Describes a user profile message of seventeen entries: strings, integers, a boolean, a nested
 * GeocodeDescriptionProto and a picture of type f. Each accessor reads the slot numbered by its
 * entry's position in FIELDS, counting from 1. DEFAULT is the single instance this class
 * constructs, and it is passed both to parse and to the builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;
import com.google.b.f;

/**
 * Same wire form as pl.lorletix.protocol.UserProfile.
 */
public final class ProtoAutoStopUser extends TableMessage {

	/**
	 * The accessors number these entries by position, so destination is 7 and idCreandi is 13;
	 * ProtoAutoStopUserBuilder uses the same numbers.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"name", String.class,
			"nick", String.class,
			"facebookId", String.class,
			"age", Integer.class,
			"sex", Boolean.class,
			"email", String.class,
			"destination", GeocodeDescriptionProto.class,
			"phoneNumber", String.class,
			"amountOfMoney", Integer.class,
			"peopleCount", Integer.class,
			"destinationText", String.class,
			"password", String.class,
			"idCreandi", String.class,
			"picture", f.class,
			"description", String.class,
			"rating", Integer.class,
			"countComment", Integer.class);

	private static final ProtoAutoStopUser DEFAULT = new ProtoAutoStopUser();

	private ProtoAutoStopUser() {
		super(FIELDS);
	}

	public static ProtoAutoStopUser getDefault() {
		return DEFAULT;
	}

	public static ProtoAutoStopUserBuilder newBuilder() {
		return new ProtoAutoStopUserBuilder(DEFAULT);
	}

	public static ProtoAutoStopUser parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public String getName() {
		return get(1);
	}

	public String getNick() {
		return get(2);
	}

	public String getFacebookId() {
		return get(3);
	}

	/**
	 * Checks slot 3, the same slot getFacebookId reads.
	 */
	public boolean hasFacebookId() {
		return has(3);
	}

	public int getAge() {
		return get(4);
	}

	public boolean getSex() {
		return get(5);
	}

	public String getEmail() {
		return get(6);
	}

	public GeocodeDescriptionProto getDestination() {
		return get(7);
	}

	public String getPhoneNumber() {
		return get(8);
	}

	/**
	 * Checks slot 8, the slot behind getPhoneNumber.
	 */
	public boolean hasPhoneNumber() {
		return has(8);
	}

	public int getAmountOfMoney() {
		return get(9);
	}

	public int getPeopleCount() {
		return get(10);
	}

	public String getDestinationText() {
		return get(11);
	}

	public String getIdCreandi() {
		return get(13);
	}

	public f getPicture() {
		return get(14);
	}

	public String getDescription() {
		return get(15);
	}

	public int getRating() {
		return get(16);
	}
}
