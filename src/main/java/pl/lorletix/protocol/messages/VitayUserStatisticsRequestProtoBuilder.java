/*
 * Builder for VitayUserStatisticsRequestProto; setClientInfo writes field 1 and setNick field 2,
 * matching the getters, and each returns the builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class VitayUserStatisticsRequestProtoBuilder extends TableBuilder<VitayUserStatisticsRequestProto, VitayUserStatisticsRequestProtoBuilder> {

	VitayUserStatisticsRequestProtoBuilder(VitayUserStatisticsRequestProto start) {
		super(start);
	}

	public VitayUserStatisticsRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public VitayUserStatisticsRequestProtoBuilder setNick(String value) {
		return set(2, value);
	}
}
