/*
 * Holds a long id, a nick and a phone string in slots 1 to 3, in FIELDS order;
 * ProtoAutostopMessage and ProtoAutostopRoute each nest two of these.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.IdNickPhone.
 */
public final class ProtoAutostopPlanningUser extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"id", Long.class,
			"nick", String.class,
			"phone", String.class);

	private static final ProtoAutostopPlanningUser DEFAULT = new ProtoAutostopPlanningUser();

	/**
	 * Private, so DEFAULT is the only instance this class constructs, and getDefault returns that
	 * same object on every call.
	 */
	private ProtoAutostopPlanningUser() {
		super(FIELDS);
	}

	public static ProtoAutostopPlanningUser getDefault() {
		return DEFAULT;
	}

	public static ProtoAutostopPlanningUserBuilder newBuilder() {
		return new ProtoAutostopPlanningUserBuilder(DEFAULT);
	}

	public static ProtoAutostopPlanningUser parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public long getId() {
		return get(1);
	}

	public String getNick() {
		return get(2);
	}

	public String getPhone() {
		return get(3);
	}
}
