/*
 * Adds no members; the package-private constructor keeps creating instances inside this package.
 */
package pl.lorletix.protocol.messages;

/**
 * The DashboardWidgetDataProto message under another name the app gives it; every
 * DashboardWidgetDataProto is one.
 */
public final class WidgetData extends DashboardWidgetDataProto {

	WidgetData() {
	}
}
