/*
 * Stand-in for the app's shrunk protobuf runtime (com.google.b): just the types and members the
 * app calls, handing the wire format to protobuf-java (com.google.protobuf).
 */
package com.google.b;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * Builder of a TableMessage: the app's builders extend it and add typed setters over set, add and
 * addAll. It works on its own copy of the message; build() hands that copy out and the next change
 * starts a new one, so a built message never changes.
 */
public class TableBuilder<M extends TableMessage, B extends TableBuilder<M, B>> extends MessageBuilder<B> {

	private M message;

	private boolean built;

	@SuppressWarnings("unchecked")
	protected TableBuilder(M start) {
		message = (M) start.copy();
		keepUnknownFields(start.e_());
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	static TableBuilder<?, ?> from(TableMessage start) {
		return new TableBuilder(start);
	}

	protected final <T> T get(int number) {
		return message.get(number);
	}

	protected final boolean has(int number) {
		return message.has(number);
	}

	/**
	 * Sets field number; null is refused, as protobuf does.
	 */
	protected final B set(int number, Object value) {
		if (value == null) {
			throw new NullPointerException();
		}
		editable().values[number - 1] = value;
		return self();
	}

	/**
	 * Appends to repeated field number.
	 */
	protected final B add(int number, Object value) {
		if (value == null) {
			throw new NullPointerException();
		}
		editable().list(number - 1).add(value);
		return self();
	}

	protected final B addAll(int number, Iterable<?> values) {
		for (Object value : values) {
			add(number, value);
		}
		return self();
	}

	@Override
	protected boolean mergeField(CodedInputStream input, int tag) throws IOException {
		return message.table.read(editable(), tag, input);
	}

	@Override
	public M build() {
		// protobuf's build() throws UninitializedMessageException when a required field is unset;
		// this build() hands out the message without any such check.
		if (!built) {
			message.freeze();
			message.setUnknownFields(unknownFields());
			built = true;
		}
		return message;
	}

	@SuppressWarnings("unchecked")
	private M editable() {
		if (built) {
			message = (M) message.copy();
			built = false;
		}
		message.changed();
		return message;
	}
}
