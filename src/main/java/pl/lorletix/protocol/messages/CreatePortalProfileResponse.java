/*
 * Carries a reply of a profile nick string and a profile-created flag as fields 1 and 2, in FIELDS
 * order. Getters read those positions, and parseFrom and newBuilder both start from the single
 * shared default.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class CreatePortalProfileResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"profileNick", String.class,
			"profileCreated", Boolean.class);

	private static final CreatePortalProfileResponse DEFAULT = new CreatePortalProfileResponse();

	private CreatePortalProfileResponse() {
		super(FIELDS);
	}

	public static CreatePortalProfileResponse getDefault() {
		return DEFAULT;
	}

	public static CreatePortalProfileResponseBuilder newBuilder() {
		return new CreatePortalProfileResponseBuilder(DEFAULT);
	}

	public static CreatePortalProfileResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public String getProfileNick() {
		return get(1);
	}

	/**
	 * Field 2 is the Boolean entry, returned unboxed as a primitive.
	 */
	public boolean getProfileCreated() {
		return get(2);
	}
}
