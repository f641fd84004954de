/*
 * A service-info request: client info, a long service id, an integer service version, and client
 * version and client name strings, in fields 1 to 5. The shared DEFAULT backs getDefault,
 * newBuilder and parseFrom.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class ServiceInfoRequestProto extends TableMessage {

	/**
	 * Order gives the indices 1 to 5. serviceVersion is an Integer, while clientVersion is a
	 * String.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"serviceId", Long.class,
			"serviceVersion", Integer.class,
			"clientVersion", String.class,
			"clientName", String.class);

	/**
	 * After FIELDS, which the constructor passes on.
	 */
	private static final ServiceInfoRequestProto DEFAULT = new ServiceInfoRequestProto();

	private ServiceInfoRequestProto() {
		super(FIELDS);
	}

	public static ServiceInfoRequestProto getDefault() {
		return DEFAULT;
	}

	public static ServiceInfoRequestProtoBuilder newBuilder() {
		return new ServiceInfoRequestProtoBuilder(DEFAULT);
	}

	public static ServiceInfoRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public long getServiceId() {
		return get(2);
	}

	public int getServiceVersion() {
		return get(3);
	}

	public String getClientVersion() {
		return get(4);
	}

	public String getClientName() {
		return get(5);
	}
}
