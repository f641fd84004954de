/*
 * Stand-in for the app's shrunk protobuf runtime (com.google.b): just the types and members the
 * app calls, handing the wire format to protobuf-java (com.google.protobuf).
 */
package com.google.b;

import java.io.IOException;

/**
 * InvalidProtocolBufferException: the bytes are not a well-formed message (cut short, a bad tag
 * or length).
 */
public class dw extends IOException {

	private static final long serialVersionUID = 1L;

	public dw(String message) {
		super(message);
	}

	dw(IOException cause) {
		super(cause.getMessage(), cause);
	}
}
