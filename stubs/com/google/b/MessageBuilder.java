/*
 * Stand-in for the app's shrunk protobuf runtime (com.google.b): just the types and members the
 * app calls, handing the wire format to protobuf-java (com.google.protobuf).
 */
package com.google.b;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.lang.reflect.Constructor;

/**
 * Base of every builder: the parse loop, nested messages, the fields a parse did not know and the
 * turning of malformed input into dw. A subclass reads the fields it knows in mergeField.
 */
public abstract class MessageBuilder<B extends MessageBuilder<B>> implements ea {

	private UnknownFieldSet.Builder unknown;

	/**
	 * Reads the field that tag starts; false when the field is not known here or has another wire
	 * type, and the caller keeps it as unknown.
	 */
	protected abstract boolean mergeField(CodedInputStream input, int tag) throws IOException;

	@Override
	public B mergeFrom(CodedInputStream input) throws IOException {
		int tag;
		while ((tag = input.readTag()) != 0) {
			if (!mergeField(input, tag) && !unknownBuilder().mergeFieldFrom(tag, input)) {
				// An end-group tag: whoever reads this message checks for it.
				break;
			}
		}
		return self();
	}

	/**
	 * Merges a whole message in wire form; input cut short or malformed throws dw.
	 */
	public B mergeFrom(byte[] data) throws dw {
		return mergeWhole(CodedInputStream.newInstance(data));
	}

	/**
	 * Same as mergeFrom(byte[]).
	 */
	public B mergeFrom(f data) throws dw {
		return mergeWhole(data.bytes.newCodedInput());
	}

	private B mergeWhole(CodedInputStream input) throws dw {
		try {
			mergeFrom(input);
			input.checkLastTagWas(0);
			return self();
		} catch (dw e) {
			throw e;
		} catch (IOException e) {
			throw new dw(e);
		}
	}

	/**
	 * Reads a length-prefixed message into builder. No message type of the app contains itself, so
	 * the nesting is as deep as the types make it.
	 */
	protected static void readMessage(CodedInputStream input, ec builder) throws IOException {
		// protobuf's CodedInputStream.readMessage also counts nesting depth and throws past its
		// limit; this reads with pushLimit alone and counts nothing.
		int limit = input.pushLimit(input.readRawVarint32());
		builder.mergeFrom(input);
		input.checkLastTagWas(0);
		input.popLimit(limit);
	}

	/**
	 * A message made through its private constructor that takes this builder; that constructor
	 * takes over the unknown fields read so far.
	 */
	protected final <M extends dc> M construct(Class<M> type) {
		try {
			Constructor<M> constructor = type.getDeclaredConstructor(getClass());
			constructor.setAccessible(true);
			return constructor.newInstance(this);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot build " + type.getName(), e);
		}
	}

	UnknownFields unknownFields() {
		return unknown == null ? UnknownFields.EMPTY : new UnknownFields(unknown.clone().build());
	}

	void keepUnknownFields(UnknownFields fields) {
		unknown = fields == UnknownFields.EMPTY ? null : UnknownFieldSet.newBuilder().mergeFrom(fields.set);
	}

	private UnknownFieldSet.Builder unknownBuilder() {
		if (unknown == null) {
			unknown = UnknownFieldSet.newBuilder();
		}
		return unknown;
	}

	@SuppressWarnings("unchecked")
	final B self() {
		return (B) this;
	}
}
