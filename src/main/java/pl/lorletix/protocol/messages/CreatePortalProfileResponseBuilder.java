/*
 * Sets the profile nick and the created flag of a CreatePortalProfileResponse as fields 1 and 2,
 * starting from the message passed in, and returns itself so calls chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class CreatePortalProfileResponseBuilder extends TableBuilder<CreatePortalProfileResponse, CreatePortalProfileResponseBuilder> {

	CreatePortalProfileResponseBuilder(CreatePortalProfileResponse start) {
		super(start);
	}

	public CreatePortalProfileResponseBuilder setProfileNick(String value) {
		return set(1, value);
	}

	public CreatePortalProfileResponseBuilder setProfileCreated(boolean value) {
		return set(2, value);
	}
}
