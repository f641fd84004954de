/*
 * Stand-in for the app's shrunk protobuf runtime (com.google.b): just the types and members the
 * app calls, handing the wire format to protobuf-java (com.google.protobuf).
 */
package com.google.b;

/**
 * FileDescriptor.InternalDescriptorAssigner: told the built file, it picks up the message types.
 */
public interface co {

	/**
	 * assignDescriptors; the registry it may return is not used.
	 */
	cv a(cn file);
}
