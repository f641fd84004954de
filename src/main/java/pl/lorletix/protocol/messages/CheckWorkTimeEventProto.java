/*
 * Adds nothing to ProtoCheckWorkTimeEvent; its package-private constructor limits new instances to
 * code in this package.
 */
package pl.lorletix.protocol.messages;

/**
 * The ProtoCheckWorkTimeEvent message under another name the app gives it; every
 * ProtoCheckWorkTimeEvent is one.
 */
public final class CheckWorkTimeEventProto extends ProtoCheckWorkTimeEvent {

	CheckWorkTimeEventProto() {
	}
}
