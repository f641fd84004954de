/*
 * An event report request: the client info, an integer event type and five event payloads, each of
 * its own message type, in fields 3 to 7. Nothing in this class links eventType to which payload
 * is filled; callers make that pairing. The shared DEFAULT backs getDefault, newBuilder and
 * parseFrom.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.NotificationEvents.
 */
public final class ReportEventRequestProto extends TableMessage {

	/**
	 * Position gives the index used by get and set. The payload entries run from poiNotifyEvent at
	 * 3 to featureClickEvent at 7, so moving one renumbers the rest.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"eventType", Integer.class,
			"poiNotifyEvent", PoiNotifyProto.class,
			"languageChangeEvent", StringValueProto.class,
			"checkWorkTimeEvent", ProtoCheckWorkTimeEvent.class,
			"userActionEvent", ProtoUserActionEvent.class,
			"featureClickEvent", FeatureClickEventProto.class);

	/**
	 * Placed after FIELDS, because building DEFAULT passes FIELDS to the superclass.
	 */
	private static final ReportEventRequestProto DEFAULT = new ReportEventRequestProto();

	private ReportEventRequestProto() {
		super(FIELDS);
	}

	public static ReportEventRequestProto getDefault() {
		return DEFAULT;
	}

	public static ReportEventRequestProtoBuilder newBuilder() {
		return new ReportEventRequestProtoBuilder(DEFAULT);
	}

	public static ReportEventRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public int getEventType() {
		return get(2);
	}

	public PoiNotifyProto getPoiNotifyEvent() {
		return get(3);
	}

	/**
	 * The language change arrives as a StringValueProto, so its text is read with getValue on the
	 * result.
	 */
	public StringValueProto getLanguageChangeEvent() {
		return get(4);
	}

	public ProtoCheckWorkTimeEvent getCheckWorkTimeEvent() {
		return get(5);
	}

	public ProtoUserActionEvent getUserActionEvent() {
		return get(6);
	}

	public FeatureClickEventProto getFeatureClickEvent() {
		return get(7);
	}
}
