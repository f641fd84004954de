/*
 * Adds nothing to DashboardWidgetProto; only code in this package can call its constructor.
 */
package pl.lorletix.protocol.messages;

/**
 * The DashboardWidgetProto message under another name the app gives it.
 */
public class DashboardWidgetItem extends DashboardWidgetProto {

	DashboardWidgetItem() {
	}
}
