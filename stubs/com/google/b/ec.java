/*
 * Stand-in for the app's shrunk protobuf runtime (com.google.b): just the types and members the
 * app calls, handing the wire format to protobuf-java (com.google.protobuf).
 */
package com.google.b;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * MessageLite.Builder: builds a message and merges fields read from the wire into it.
 */
public interface ec {

	/**
	 * The message with the fields set so far; the builder stays usable and later changes do not
	 * reach the message returned.
	 */
	dz build();

	/**
	 * Merges the fields read from input up to its end or its current limit. A field read twice
	 * keeps the last value; a nested message read twice is merged.
	 */
	ec mergeFrom(CodedInputStream input) throws IOException;
}
