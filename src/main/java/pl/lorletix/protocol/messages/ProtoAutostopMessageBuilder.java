/*
 * Builds AutostopMessageItem values, since both the start message and TableBuilder's message type
 * are AutostopMessageItem. It starts from ProtoAutostopMessage's DEFAULT, and each setter writes
 * the slot its getter reads.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ProtoAutostopMessageBuilder extends TableBuilder<AutostopMessageItem, ProtoAutostopMessageBuilder> {

	ProtoAutostopMessageBuilder(AutostopMessageItem start) {
		super(start);
	}

	public ProtoAutostopMessageBuilder setTrackOfferId(long value) {
		return set(1, value);
	}

	public ProtoAutostopMessageBuilder setMessageType(int value) {
		return set(2, value);
	}

	public ProtoAutostopMessageBuilder setStartCity(String value) {
		return set(3, value);
	}

	public ProtoAutostopMessageBuilder setEndCity(String value) {
		return set(4, value);
	}

	public ProtoAutostopMessageBuilder setTrackDate(long value) {
		return set(5, value);
	}

	public ProtoAutostopMessageBuilder setAmountOfMoney(int value) {
		return set(6, value);
	}

	public ProtoAutostopMessageBuilder setPeopleCount(int value) {
		return set(7, value);
	}

	/**
	 * setAutostopUser and setYanosikUser both accept ProtoAutostopPlanningUser, so swapping slots
	 * 8 and 9 would still compile.
	 */
	public ProtoAutostopMessageBuilder setAutostopUser(ProtoAutostopPlanningUser value) {
		return set(8, value);
	}

	public ProtoAutostopMessageBuilder setYanosikUser(ProtoAutostopPlanningUser value) {
		return set(9, value);
	}

	public ProtoAutostopMessageBuilder setMessageDate(long value) {
		return set(10, value);
	}
}
