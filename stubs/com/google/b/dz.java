/*
 * Stand-in for the app's shrunk protobuf runtime (com.google.b): just the types and members the
 * app calls, handing the wire format to protobuf-java (com.google.protobuf).
 */
package com.google.b;

import java.io.IOException;

/**
 * Message: what the app calls on any protobuf object.
 */
public interface dz extends ee {

	/**
	 * toByteArray: the message in its wire form.
	 */
	byte[] c();

	/**
	 * getSerializedSize: the length of the wire form in bytes.
	 */
	int b();

	/**
	 * writeTo: writes every set field, then the unknown ones.
	 */
	void a(h output) throws IOException;

	/**
	 * isInitialized: true when every required field, down through nested messages, is set.
	 */
	boolean a();

	/**
	 * newBuilderForType: an empty builder of this message's type.
	 */
	ea t();

	/**
	 * toBuilder: a builder starting from this message's fields.
	 */
	ec u();

	/**
	 * getDefaultInstanceForType: the message of this type with no field set.
	 */
	dz v();
}
