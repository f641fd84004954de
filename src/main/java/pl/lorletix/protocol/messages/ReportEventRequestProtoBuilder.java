/*
 * Fills a ReportEventRequestProto: client info in field 1, event type in field 2, and any payload
 * in fields 3 to 7. The indices mirror the getters. Nothing here stops several payloads being set
 * on one request.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ReportEventRequestProtoBuilder extends TableBuilder<ReportEventRequestProto, ReportEventRequestProtoBuilder> {

	ReportEventRequestProtoBuilder(ReportEventRequestProto start) {
		super(start);
	}

	public ReportEventRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public ReportEventRequestProtoBuilder setEventType(int value) {
		return set(2, value);
	}

	/**
	 * The payload setters, here through setFeatureClickEvent, each write their own field. Setting
	 * one does not clear another.
	 */
	public ReportEventRequestProtoBuilder setPoiNotifyEvent(PoiNotifyProto value) {
		return set(3, value);
	}

	public ReportEventRequestProtoBuilder setLanguageChangeEvent(StringValueProto value) {
		return set(4, value);
	}

	public ReportEventRequestProtoBuilder setCheckWorkTimeEvent(ProtoCheckWorkTimeEvent value) {
		return set(5, value);
	}

	public ReportEventRequestProtoBuilder setUserActionEvent(ProtoUserActionEvent value) {
		return set(6, value);
	}

	public ReportEventRequestProtoBuilder setFeatureClickEvent(FeatureClickEventProto value) {
		return set(7, value);
	}
}
