/*
 * Stand-in for the app's shrunk protobuf runtime (com.google.b): just the types and members the
 * app calls, handing the wire format to protobuf-java (com.google.protobuf).
 */
package com.google.b;

import java.io.IOException;

/**
 * GeneratedMessage: the base of every message. A subclass writes its fields in a(h), counts them in
 * b() and ends both with e_(), the fields its parse did not know.
 */
public abstract class dc implements dz {

	private UnknownFields unknownFields = UnknownFields.EMPTY;

	protected dc() {
	}

	/**
	 * Takes over the unknown fields the builder has read.
	 */
	protected dc(MessageBuilder<?> builder) {
		unknownFields = builder.unknownFields();
	}

	/**
	 * getUnknownFields.
	 */
	public final UnknownFields e_() {
		return unknownFields;
	}

	final void setUnknownFields(UnknownFields fields) {
		unknownFields = fields;
	}

	/**
	 * newBuilderForType(BuilderParent).
	 */
	protected abstract ea b(dg parent);

	/**
	 * internalGetFieldAccessorTable.
	 */
	protected abstract dl b_();

	@Override
	public boolean a() {
		return true;
	}

	@Override
	public final byte[] c() {
		byte[] data = new byte[b()];
		h output = h.wrap(data);
		try {
			a(output);
			output.out.checkNoSpaceLeft();
		} catch (IOException e) {
			// Only a size that disagrees with the bytes written gets here.
			throw new IllegalStateException("Serializing " + getClass().getName() + " to a byte array failed", e);
		}
		return data;
	}
}
