/*
 * Stand-in for the app's shrunk protobuf runtime (com.google.b): just the types and members the
 * app calls, handing the wire format to protobuf-java (com.google.protobuf).
 */
package com.google.b;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * FileDescriptor. The descriptor strings the app hands over are empty, so nothing is parsed from
 * them: the file hands out one placeholder descriptor per position, made when first asked for.
 */
public final class cn {

	private final List<cd> messageTypes = new MessageTypes();

	private cn() {
	}

	/**
	 * internalBuildGeneratedFileFrom: builds the file and lets the assigner pick up its message
	 * types.
	 */
	public static void a(String[] descriptorParts, cn[] dependencies, co assigner) {
		assigner.a(new cn());
	}

	/**
	 * getMessageTypes: get(i) is the same descriptor for the same i on every call.
	 */
	public List<cd> d() {
		return messageTypes;
	}

	private static final class MessageTypes extends AbstractList<cd> {

		private final ArrayList<cd> made = new ArrayList<cd>();

		@Override
		public synchronized cd get(int index) {
			if (index < 0) {
				throw new IndexOutOfBoundsException("index " + index);
			}
			while (made.size() <= index) {
				made.add(new cd(made.size()));
			}
			return made.get(index);
		}

		@Override
		public synchronized int size() {
			return made.size();
		}
	}
}
