/*
 * Declares a seventeen-field profile message, mostly strings and integers, plus a Boolean Sex
 * flag, a nested PoiSearchResult Destination and a Picture field of type f. The class keeps no
 * state of its own; getDefault hands out the instance built once at class load.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.f;

/**
 * Same wire form as pl.lorletix.protocol.messages.ProtoAutoStopUser.
 */
public final class UserProfile extends TableMessage implements UserProfileOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Name", String.class,
			"Nick", String.class,
			"FacebookId", String.class,
			"Age", Integer.class,
			"Sex", Boolean.class,
			"Email", String.class,
			"Destination", PoiSearchResult.class,
			"PhoneNumber", String.class,
			"AmountOfMoney", Integer.class,
			"PeopleCount", Integer.class,
			"DestinationText", String.class,
			"Password", String.class,
			"IdCreandi", String.class,
			"Picture", f.class,
			"Description", String.class,
			"RatingAutostop", Integer.class,
			"CountComment", Integer.class);

	/**
	 * Must stay below FIELDS, because static fields initialize in source order and an earlier
	 * DEFAULT would pass super a null table.
	 */
	private static final UserProfile DEFAULT = new UserProfile();

	private UserProfile() {
		super(FIELDS);
	}

	public static UserProfile getDefault() {
		return DEFAULT;
	}
}
