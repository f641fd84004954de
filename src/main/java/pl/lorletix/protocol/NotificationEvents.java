/*
 * An event report: an AppStartupRequest header, an Integer NestedMessageType and five event
 * fields, each typed by its own class.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.ReportEventRequestProto.
 */
public final class NotificationEvents extends TableMessage implements NotificationEventsOrBuilder {

	/**
	 * Each event field has its own class, so one message can carry any of five event kinds
	 * alongside NestedMessageType.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"NestedMessageType", Integer.class,
			"PoiNotifyEvent", PoiNotify.class,
			"LanguageChangeEvent", LanguageCodeMessage.class,
			"CheckWorkTimeEvent", WorkTimeStats.class,
			"UserActionEvent", TypeDescription.class,
			"FeatureClickEvent", TypeData.class);

	private static final NotificationEvents DEFAULT = new NotificationEvents();

	private NotificationEvents() {
		super(FIELDS);
	}

	public static NotificationEvents getDefault() {
		return DEFAULT;
	}
}
