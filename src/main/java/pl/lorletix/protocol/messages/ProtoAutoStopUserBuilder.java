/*
 * Fills a ProtoAutoStopUser slot by slot, starting from the DEFAULT that
 * ProtoAutoStopUser.newBuilder passes in. Every setter returns the builder so calls chain. Each
 * number must stay equal to the one the matching getter in ProtoAutoStopUser reads.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;
import com.google.b.f;

public final class ProtoAutoStopUserBuilder extends TableBuilder<ProtoAutoStopUser, ProtoAutoStopUserBuilder> {

	ProtoAutoStopUserBuilder(ProtoAutoStopUser start) {
		super(start);
	}

	public ProtoAutoStopUserBuilder setName(String value) {
		return set(1, value);
	}

	public ProtoAutoStopUserBuilder setNick(String value) {
		return set(2, value);
	}

	public ProtoAutoStopUserBuilder setFacebookId(String value) {
		return set(3, value);
	}

	public ProtoAutoStopUserBuilder setAge(int value) {
		return set(4, value);
	}

	public ProtoAutoStopUserBuilder setSex(boolean value) {
		return set(5, value);
	}

	public ProtoAutoStopUserBuilder setEmail(String value) {
		return set(6, value);
	}

	public ProtoAutoStopUserBuilder setDestination(GeocodeDescriptionProto value) {
		return set(7, value);
	}

	public ProtoAutoStopUserBuilder setPhoneNumber(String value) {
		return set(8, value);
	}

	public ProtoAutoStopUserBuilder setAmountOfMoney(int value) {
		return set(9, value);
	}

	public ProtoAutoStopUserBuilder setPeopleCount(int value) {
		return set(10, value);
	}

	public ProtoAutoStopUserBuilder setDestinationText(String value) {
		return set(11, value);
	}

	/**
	 * Goes from 11 to 13 because 13 is idCreandi's position in ProtoAutoStopUser.FIELDS.
	 */
	public ProtoAutoStopUserBuilder setIdCreandi(String value) {
		return set(13, value);
	}

	/**
	 * Takes the type f, the same type FIELDS declares for picture in slot 14.
	 */
	public ProtoAutoStopUserBuilder setPicture(f value) {
		return set(14, value);
	}

	public ProtoAutoStopUserBuilder setDescription(String value) {
		return set(15, value);
	}

	/**
	 * Slot 16 holds rating, which getRating reads back.
	 */
	public ProtoAutoStopUserBuilder setRating(int value) {
		return set(16, value);
	}
}
