/*
 * Sets the id, nick and phone slots 1 to 3 of a ProtoAutostopPlanningUser in chained calls,
 * starting from the DEFAULT that newBuilder hands over.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ProtoAutostopPlanningUserBuilder extends TableBuilder<ProtoAutostopPlanningUser, ProtoAutostopPlanningUserBuilder> {

	ProtoAutostopPlanningUserBuilder(ProtoAutostopPlanningUser start) {
		super(start);
	}

	public ProtoAutostopPlanningUserBuilder setId(long value) {
		return set(1, value);
	}

	public ProtoAutostopPlanningUserBuilder setNick(String value) {
		return set(2, value);
	}

	public ProtoAutostopPlanningUserBuilder setPhone(String value) {
		return set(3, value);
	}
}
