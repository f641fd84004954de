/*
 * Fluent builder for ProtoNaviInfo. It starts from a given instance, and each setter writes one
 * numbered field from 1 to 5, returning the builder type so that calls can chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class NaviInfoProtoBuilder extends TableBuilder<ProtoNaviInfo, NaviInfoProtoBuilder> {

	/**
	 * Package-private, so only code in this package can supply the starting ProtoNaviInfo.
	 */
	NaviInfoProtoBuilder(ProtoNaviInfo start) {
		super(start);
	}

	public NaviInfoProtoBuilder setInstruction(String value) {
		return set(1, value);
	}

	public NaviInfoProtoBuilder setDistance(int value) {
		return set(2, value);
	}

	public NaviInfoProtoBuilder setNextRoad(String value) {
		return set(3, value);
	}

	public NaviInfoProtoBuilder setTurnType(int value) {
		return set(4, value);
	}

	public NaviInfoProtoBuilder setRemainingTime(int value) {
		return set(5, value);
	}
}
