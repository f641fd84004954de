/*
 * Stand-in for the app's shrunk protobuf runtime (com.google.b): just the types and members the
 * app calls, handing the wire format to protobuf-java (com.google.protobuf).
 */
package com.google.b;

import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * UnknownFieldSet, as e_() returns it: the fields a parse met but did not know, kept so that they
 * go back out on the wire after the known ones.
 */
public final class UnknownFields {

	static final UnknownFields EMPTY = new UnknownFields(UnknownFieldSet.getDefaultInstance());

	final UnknownFieldSet set;

	UnknownFields(UnknownFieldSet set) {
		this.set = set;
	}

	/**
	 * writeTo.
	 */
	public void a(h output) throws IOException {
		set.writeTo(output.out);
	}

	/**
	 * getSerializedSize.
	 */
	public int b() {
		return set.getSerializedSize();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof UnknownFields && ((UnknownFields) o).set.equals(set);
	}

	@Override
	public int hashCode() {
		return set.hashCode();
	}
}
