/*
 * Sets the nine fields of a ReportPoiActionRequestProto by the same indices its getters read.
 * Every setter returns this builder for chaining.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ReportPoiActionRequestProtoBuilder extends TableBuilder<ReportPoiActionRequestProto, ReportPoiActionRequestProtoBuilder> {

	ReportPoiActionRequestProtoBuilder(ReportPoiActionRequestProto start) {
		super(start);
	}

	public ReportPoiActionRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	/**
	 * The position here is a GpsPositionProto, unlike the CoordinatesProto used for positions in
	 * RoutePoiProto.
	 */
	public ReportPoiActionRequestProtoBuilder setPosition(GpsPositionProto value) {
		return set(2, value);
	}

	public ReportPoiActionRequestProtoBuilder setActionType(int value) {
		return set(3, value);
	}

	public ReportPoiActionRequestProtoBuilder setPoiType(int value) {
		return set(4, value);
	}

	public ReportPoiActionRequestProtoBuilder setUndercoverModel(int value) {
		return set(5, value);
	}

	/**
	 * Takes a long to match the Long declared for field 6. Passing an int widens automatically.
	 */
	public ReportPoiActionRequestProtoBuilder setPoiId(long value) {
		return set(6, value);
	}

	public ReportPoiActionRequestProtoBuilder setStationary(boolean value) {
		return set(7, value);
	}

	public ReportPoiActionRequestProtoBuilder setOrlenUser(boolean value) {
		return set(8, value);
	}

	public ReportPoiActionRequestProtoBuilder setNick(String value) {
		return set(9, value);
	}
}
