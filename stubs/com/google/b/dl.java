/*
 * Stand-in for the app's shrunk protobuf runtime (com.google.b): just the types and members the
 * app calls, handing the wire format to protobuf-java (com.google.protobuf).
 */
package com.google.b;

/**
 * FieldAccessorTable: keeps what it was built from (the descriptor, the field names in order, the
 * message class and its read-side interface). The messages read and write their fields through
 * their own field tables, never through this one.
 */
public final class dl {

	final cd descriptor;

	final String[] fieldNames;

	final Class<?> messageClass;

	final Class<?> orBuilderClass;

	public dl(cd descriptor, String[] fieldNames, Class<?> messageClass, Class<?> orBuilderClass) {
		this.descriptor = descriptor;
		this.fieldNames = fieldNames;
		this.messageClass = messageClass;
		this.orBuilderClass = orBuilderClass;
	}
}
