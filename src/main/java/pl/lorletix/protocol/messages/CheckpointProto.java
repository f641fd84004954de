/*
 * Adds nothing to ProtoCheckpoint; the package-private constructor means only code in this package
 * can create one.
 */
package pl.lorletix.protocol.messages;

/**
 * The ProtoCheckpoint message under another name the app gives it; every ProtoCheckpoint is one.
 */
public final class CheckpointProto extends ProtoCheckpoint {

	CheckpointProto() {
	}
}
