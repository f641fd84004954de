/*
 * Stand-in for the app's shrunk protobuf runtime (com.google.b): just the types and members the
 * app calls, handing the wire format to protobuf-java (com.google.protobuf).
 */
package com.google.b;

/**
 * MessageOrBuilder: what a message and its builder have in common; the read-side interfaces of the
 * app's messages extend it.
 */
public interface ee {
}
