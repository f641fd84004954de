/*
 * Stand-in for the app's shrunk protobuf runtime (com.google.b): just the types and members the
 * app calls, handing the wire format to protobuf-java (com.google.protobuf).
 */
package com.google.b;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * CodedOutputStream: writes fields in wire form through a protobuf-java CodedOutputStream.
 */
public final class h {

	final CodedOutputStream out;

	private h(CodedOutputStream out) {
		this.out = out;
	}

	static h wrap(byte[] buffer) {
		return new h(CodedOutputStream.newInstance(buffer));
	}

	/**
	 * writeInt32.
	 */
	public void a(int field, int value) throws IOException {
		out.writeInt32(field, value);
	}

	/**
	 * writeBytes.
	 */
	public void a(int field, f value) throws IOException {
		out.writeBytes(field, value.bytes);
	}

	/**
	 * writeMessage: the tag, the message's length, then the message itself.
	 */
	public void b(int field, dz message) throws IOException {
		out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
		out.writeUInt32NoTag(message.b());
		message.a(this);
	}

	/**
	 * computeInt32Size.
	 */
	public static int e(int field, int value) {
		return CodedOutputStream.computeInt32Size(field, value);
	}

	/**
	 * computeBytesSize.
	 */
	public static int c(int field, f value) {
		return CodedOutputStream.computeBytesSize(field, value.bytes);
	}

	/**
	 * computeMessageSize: the same bytes b(field, message) writes.
	 */
	public static int e(int field, dz message) {
		int size = message.b();
		return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
	}

	/**
	 * computeInt32SizeNoTag.
	 */
	public static int g(int value) {
		return CodedOutputStream.computeInt32SizeNoTag(value);
	}
}
