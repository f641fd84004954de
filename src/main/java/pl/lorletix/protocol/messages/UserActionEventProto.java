/*
 * Adds no members; its package-private constructor keeps creating instances inside this package.
 */
package pl.lorletix.protocol.messages;

/**
 * The ProtoUserActionEvent message under another name the app gives it; every ProtoUserActionEvent
 * is one.
 */
public final class UserActionEventProto extends ProtoUserActionEvent {

	UserActionEventProto() {
	}
}
