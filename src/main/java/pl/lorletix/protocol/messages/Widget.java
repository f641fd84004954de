/*
 * Adds no members; the package-private constructor keeps creating instances inside this package.
 */
package pl.lorletix.protocol.messages;

/**
 * The DashboardWidgetProto message under another name the app gives it; every DashboardWidgetProto
 * is one.
 */
public final class Widget extends DashboardWidgetItem {

	Widget() {
	}
}
