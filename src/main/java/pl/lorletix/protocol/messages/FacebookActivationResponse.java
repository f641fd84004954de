/*
 * Reply to a Facebook sign-up, carrying a success flag, a reason string, an activation id, the
 * nickname and a repeated list of proposal strings.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Same wire form as pl.lorletix.protocol.FacebookSignUpResponse.
 */
public final class FacebookActivationResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"success", Boolean.class,
			"reason", String.class,
			"activationId", Long.class,
			"nickname", String.class,
			"proposal", String[].class);

	private static final FacebookActivationResponse DEFAULT = new FacebookActivationResponse();

	private FacebookActivationResponse() {
		super(FIELDS);
	}

	public static FacebookActivationResponse getDefault() {
		return DEFAULT;
	}

	public static FacebookActivationResponseBuilder newBuilder() {
		return new FacebookActivationResponseBuilder(DEFAULT);
	}

	public static FacebookActivationResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public boolean getSuccess() {
		return get(1);
	}

	public String getReason() {
		return get(2);
	}

	/**
	 * The Long entry at position 3 comes back as a primitive long.
	 */
	public long getActivationId() {
		return get(3);
	}

	public String getNickname() {
		return get(4);
	}

	/**
	 * Proposals are declared as String[] in the table but read back as a List, the pattern every
	 * repeated entry here follows.
	 */
	public List<String> getProposalList() {
		return get(5);
	}
}
