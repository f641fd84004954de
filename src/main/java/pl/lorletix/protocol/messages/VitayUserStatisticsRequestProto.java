/*
 * Request of client info (1) and a nick string (2), numbered in the order FIELDS lists them. The
 * single DEFAULT instance, made through the private constructor, is the base of every builder and
 * every parse and is what getDefault returns. Bytes that fail to parse are reported as dw.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.NickHeaderMessage.
 */
public final class VitayUserStatisticsRequestProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"nick", String.class);

	private static final VitayUserStatisticsRequestProto DEFAULT = new VitayUserStatisticsRequestProto();

	private VitayUserStatisticsRequestProto() {
		super(FIELDS);
	}

	public static VitayUserStatisticsRequestProto getDefault() {
		return DEFAULT;
	}

	public static VitayUserStatisticsRequestProtoBuilder newBuilder() {
		return new VitayUserStatisticsRequestProtoBuilder(DEFAULT);
	}

	public static VitayUserStatisticsRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public String getNick() {
		return get(2);
	}
}
