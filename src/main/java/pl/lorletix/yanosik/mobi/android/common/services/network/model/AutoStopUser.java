/*
 * Reads a user profile out of a ProtoAutoStopUser. Its personal text fields pass through
 * AesStringCipher.decrypt, while numbers, picture and free text are copied as they are. Callers
 * then read the values through getters.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import com.google.b.dz;
import com.google.b.f;

import pl.lorletix.protocol.messages.ProtoAutoStopUser;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;

public class AutoStopUser extends RequestMessage {

	private String idCreandi;

	private String facebookId;

	private String name;
	private String nick;
	private int age;
	private boolean sex;
	private String email;

	private GeocodeDescription destination;
	private String phoneNumber;
	private int amountOfMoney;
	private int peopleCount;
	private f picture;
	private String description;
	private String destinationText;
	private int rating;

	public AutoStopUser() {
	}

	public AutoStopUser(ProtoAutoStopUser protoObject) {
		// A null proto leaves every field at its default, null strings and zero numbers, instead
		// of throwing.
		if (protoObject != null) {
			this.idCreandi = protoObject.getIdCreandi();
			// facebookId and phoneNumber are optional in the proto, so they are decrypted only
			// when present and otherwise stay null. name, nick and email are decrypted
			// unconditionally.
			if (protoObject.hasFacebookId()) {
				this.facebookId = AesStringCipher.decrypt(protoObject.getFacebookId());
			}
			this.name = AesStringCipher.decrypt(protoObject.getName());
			this.nick = AesStringCipher.decrypt(protoObject.getNick());
			this.age = protoObject.getAge();
			this.sex = protoObject.getSex();
			this.email = AesStringCipher.decrypt(protoObject.getEmail());

			// destination is wrapped even when unset in the proto, so for a non-null proto
			// getDestination returns an object rather than null.
			this.destination = new GeocodeDescription(protoObject.getDestination());
			if (protoObject.hasPhoneNumber()) {
				this.phoneNumber = AesStringCipher.decrypt(protoObject.getPhoneNumber());
			}
			this.amountOfMoney = protoObject.getAmountOfMoney();
			this.peopleCount = protoObject.getPeopleCount();
			this.picture = protoObject.getPicture();
			// description and destinationText are copied without decryption, unlike the personal
			// fields above.
			this.description = protoObject.getDescription();
			this.destinationText = protoObject.getDestinationText();
			this.rating = protoObject.getRating();
		}
	}

	public String getFacebookId() {
		return facebookId;
	}

	public String getName() {
		return name;
	}

	public String getNick() {
		return nick;
	}

	public boolean isSex() {
		return sex;
	}

	public GeocodeDescription getDestination() {
		return destination;
	}

	public String getDestinationText() {
		return destinationText;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public int getAmountOfMoney() {
		return amountOfMoney;
	}

	public int getPeopleCount() {
		return peopleCount;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public dz createProtobufObject() {
		return null;
	}

	@Override
	public String toString() {
		return "AutoStopUser [idCreandi=" + idCreandi + ", facebookId="
				+ facebookId + ", name=" + name + ", nick=" + nick + ", age="
				+ age + ", sex=" + sex + ", email=" + email + ", destination="
				+ destination + ", phoneNumber=" + phoneNumber
				+ ", amountOfMoney=" + amountOfMoney + ", peopleCount="
				+ peopleCount + ", picture=" + picture + ", description="
				+ description + ", destinationText=" + destinationText
				+ ", rating=" + rating + "]";
	}

}
