/*
 * Empty subclass whose implicit super() call supplies the parent's field table.
 */
package pl.lorletix.protocol.messages;

/**
 * The DayDistanceProto message under another name the app gives it; every DayDistanceProto is one.
 */
public final class DayTotal extends DayDistanceProto {

	DayTotal() {
	}
}
