/*
 * Final subclass of ProtoAutostopRoute with no fields or methods of its own.
 */
package pl.lorletix.protocol.messages;

/**
 * The ProtoAutostopRoute message under another name the app gives it; every ProtoAutostopRoute is
 * one.
 */
public final class AutostopTrack extends ProtoAutostopRoute {

	AutostopTrack() {
	}
}
