/*
 * Describes a ten-entry track offer message with two nested ProtoAutostopPlanningUser entries and
 * three long values, each read from the slot numbered by its position in FIELDS. The class is open
 * and its constructor package-private so AutostopMessageItem can extend it. DEFAULT, getDefault,
 * parseFrom and the builder all use the AutostopMessageItem type.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Also reached as AutostopMessageItem; each of those extends the one before, and every instance is
 * a AutostopMessageItem, so a cast to any of these names holds. Same wire form as
 * pl.lorletix.protocol.TrackOfferMessage.
 */
public class ProtoAutostopMessage extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"trackOfferId", Long.class,
			"messageType", Integer.class,
			"startCity", String.class,
			"endCity", String.class,
			"trackDate", Long.class,
			"amountOfMoney", Integer.class,
			"peopleCount", Integer.class,
			"autostopUser", ProtoAutostopPlanningUser.class,
			"yanosikUser", ProtoAutostopPlanningUser.class,
			"messageDate", Long.class);

	/**
	 * Built as the subclass so the one shared instance already has the type that getDefault and
	 * parseFrom declare.
	 */
	private static final AutostopMessageItem DEFAULT = new AutostopMessageItem();

	ProtoAutostopMessage() {
		super(FIELDS);
	}

	public static AutostopMessageItem getDefault() {
		return DEFAULT;
	}

	public static ProtoAutostopMessageBuilder newBuilder() {
		return new ProtoAutostopMessageBuilder(DEFAULT);
	}

	public static AutostopMessageItem parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public long getTrackOfferId() {
		return get(1);
	}

	public int getMessageType() {
		return get(2);
	}

	public String getStartCity() {
		return get(3);
	}

	public String getEndCity() {
		return get(4);
	}

	public long getTrackDate() {
		return get(5);
	}

	public int getAmountOfMoney() {
		return get(6);
	}

	public int getPeopleCount() {
		return get(7);
	}

	/**
	 * Slots 8 and 9 share the type ProtoAutostopPlanningUser, so only the number tells them apart.
	 */
	public ProtoAutostopPlanningUser getAutostopUser() {
		return get(8);
	}

	public ProtoAutostopPlanningUser getYanosikUser() {
		return get(9);
	}

	public long getMessageDate() {
		return get(10);
	}
}
