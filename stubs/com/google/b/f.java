/*
 * Stand-in for the app's shrunk protobuf runtime (com.google.b): just the types and members the
 * app calls, handing the wire format to protobuf-java (com.google.protobuf).
 */
package com.google.b;

import com.google.protobuf.ByteString;

import java.io.Serializable;

/**
 * ByteString: immutable bytes, held by a protobuf-java ByteString.
 */
public final class f implements Serializable {

	private static final long serialVersionUID = 1L;

	static final f EMPTY = new f(ByteString.EMPTY);

	final ByteString bytes;

	f(ByteString bytes) {
		this.bytes = bytes;
	}

	/**
	 * copyFromUtf8.
	 */
	public static f a(String text) {
		return new f(ByteString.copyFromUtf8(text));
	}

	/**
	 * copyFrom: later changes to the array do not show.
	 */
	public static f a(byte[] data) {
		return new f(ByteString.copyFrom(data));
	}

	/**
	 * toStringUtf8: malformed sequences come out as U+FFFD.
	 */
	public String b() {
		return bytes.toStringUtf8();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof f && ((f) o).bytes.equals(bytes);
	}

	@Override
	public int hashCode() {
		return bytes.hashCode();
	}

	@Override
	public String toString() {
		return "f[size=" + bytes.size() + "]";
	}
}
