/*
 * Nickname change request message. A two-entry FIELDS table, client info then nick, backs a single
 * DEFAULT template that parseFrom and newBuilder start from.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.NickRequest.
 */
public final class NicknameChangeRequestProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"nick", String.class);

	/**
	 * Must follow FIELDS, because static initializers run in text order and the constructor hands
	 * FIELDS to super.
	 */
	private static final NicknameChangeRequestProto DEFAULT = new NicknameChangeRequestProto();

	private NicknameChangeRequestProto() {
		super(FIELDS);
	}

	public static NicknameChangeRequestProto getDefault() {
		return DEFAULT;
	}

	public static NicknameChangeRequestProtoBuilder newBuilder() {
		return new NicknameChangeRequestProtoBuilder(DEFAULT);
	}

	public static NicknameChangeRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public String getNick() {
		return get(2);
	}
}
