/*
 * Builds AutostopTrack messages, the type TableBuilder is given, starting from
 * ProtoAutostopRoute's DEFAULT. Each setter writes the slot its ProtoAutostopRoute getter reads
 * and returns the builder for chaining.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ProtoAutostopRouteBuilder extends TableBuilder<AutostopTrack, ProtoAutostopRouteBuilder> {

	ProtoAutostopRouteBuilder(AutostopTrack start) {
		super(start);
	}

	public ProtoAutostopRouteBuilder setTrackId(long value) {
		return set(1, value);
	}

	/**
	 * Slots 2 and 4 both take GeocodeDescriptionProto, and slots 9 and 10 both take
	 * ProtoAutostopPlanningUser, so only the number separates start from end and one user from the
	 * other.
	 */
	public ProtoAutostopRouteBuilder setStartTrack(GeocodeDescriptionProto value) {
		return set(2, value);
	}

	public ProtoAutostopRouteBuilder setStartCity(String value) {
		return set(3, value);
	}

	public ProtoAutostopRouteBuilder setEndTrack(GeocodeDescriptionProto value) {
		return set(4, value);
	}

	public ProtoAutostopRouteBuilder setEndCity(String value) {
		return set(5, value);
	}

	public ProtoAutostopRouteBuilder setTrackDate(long value) {
		return set(6, value);
	}

	public ProtoAutostopRouteBuilder setAmountOfMoney(int value) {
		return set(7, value);
	}

	public ProtoAutostopRouteBuilder setPeopleCount(int value) {
		return set(8, value);
	}

	public ProtoAutostopRouteBuilder setAutostopUser(ProtoAutostopPlanningUser value) {
		return set(9, value);
	}

	public ProtoAutostopRouteBuilder setYanosikUser(ProtoAutostopPlanningUser value) {
		return set(10, value);
	}

	public ProtoAutostopRouteBuilder setRouteOwner(boolean value) {
		return set(11, value);
	}
}
