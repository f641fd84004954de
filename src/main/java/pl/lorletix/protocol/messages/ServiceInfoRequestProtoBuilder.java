/*
 * Sets the five fields of a ServiceInfoRequestProto by the indices its getters read. Each setter
 * returns this builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ServiceInfoRequestProtoBuilder extends TableBuilder<ServiceInfoRequestProto, ServiceInfoRequestProtoBuilder> {

	ServiceInfoRequestProtoBuilder(ServiceInfoRequestProto start) {
		super(start);
	}

	public ServiceInfoRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	/**
	 * Takes a long to match the Long declared for field 2.
	 */
	public ServiceInfoRequestProtoBuilder setServiceId(long value) {
		return set(2, value);
	}

	public ServiceInfoRequestProtoBuilder setServiceVersion(int value) {
		return set(3, value);
	}

	public ServiceInfoRequestProtoBuilder setClientVersion(String value) {
		return set(4, value);
	}

	public ServiceInfoRequestProtoBuilder setClientName(String value) {
		return set(5, value);
	}
}
