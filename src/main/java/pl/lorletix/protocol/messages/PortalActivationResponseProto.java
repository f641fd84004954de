/*
 * Describes a five-entry message whose values live in numbered slots. FIELDS pairs each name with
 * its Java type, and each getter reads the slot equal to that entry's position in FIELDS, counting
 * from 1. The one DEFAULT instance is passed both to parse and to the builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Same wire form as pl.lorletix.protocol.SignUpResponse.
 */
public final class PortalActivationResponseProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"success", Boolean.class,
			"reason", String.class,
			"activationId", Long.class,
			"nick", String.class,
			"proposals", String[].class);

	private static final PortalActivationResponseProto DEFAULT = new PortalActivationResponseProto();

	private PortalActivationResponseProto() {
		super(FIELDS);
	}

	public static PortalActivationResponseProto getDefault() {
		return DEFAULT;
	}

	public static PortalActivationResponseProtoBuilder newBuilder() {
		return new PortalActivationResponseProtoBuilder(DEFAULT);
	}

	public static PortalActivationResponseProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public boolean getSuccess() {
		return get(1);
	}

	public String getReason() {
		return get(2);
	}

	public long getActivationId() {
		return get(3);
	}

	public String getNick() {
		return get(4);
	}

	/**
	 * Slot 5 is declared String[] in FIELDS but is read back here as a List of strings.
	 */
	public List<String> getProposalsList() {
		return get(5);
	}
}
