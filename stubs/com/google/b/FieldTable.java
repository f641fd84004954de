/*
 * Stand-in for the app's shrunk protobuf runtime (com.google.b): just the types and members the
 * app calls, handing the wire format to protobuf-java (com.google.protobuf).
 */
package com.google.b;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The fields of one message type, given as (name, type) pairs and numbered 1, 2, ... in that
 * order. A type is Integer, Long, Boolean, Double, Float, String or f for an int32, int64, bool,
 * double, float, string or bytes field; a message class for a nested message; the array class of
 * either (String[].class, ProtoCoordinates[].class) for a repeated field. Repeated fields go out
 * one entry per element; packed ones are read as well.
 */
public final class FieldTable {

	private static final int INT = 0;
	private static final int LONG = 1;
	private static final int BOOL = 2;
	private static final int DOUBLE = 3;
	private static final int FLOAT = 4;
	private static final int STRING = 5;
	private static final int BYTES = 6;
	private static final int MESSAGE = 7;

	private static final Class<?>[] SCALARS = {Integer.class, Long.class, Boolean.class, Double.class, Float.class,
			String.class, f.class};

	private static final Object[] DEFAULTS = {0, 0L, false, 0.0, 0f, "", f.EMPTY};

	private static final int[] WIRE_TYPES = {WireFormat.WIRETYPE_VARINT, WireFormat.WIRETYPE_VARINT,
			WireFormat.WIRETYPE_VARINT, WireFormat.WIRETYPE_FIXED64, WireFormat.WIRETYPE_FIXED32,
			WireFormat.WIRETYPE_LENGTH_DELIMITED, WireFormat.WIRETYPE_LENGTH_DELIMITED,
			WireFormat.WIRETYPE_LENGTH_DELIMITED};

	private final String[] names;

	private final int[] kinds;

	private final boolean[] repeated;

	private final Class<?>[] messageTypes;

	private final dz[] nestedDefaults;

	private TableMessage prototype;

	public FieldTable(Object... fields) {
		int count = fields.length / 2;
		names = new String[count];
		kinds = new int[count];
		repeated = new boolean[count];
		messageTypes = new Class<?>[count];
		nestedDefaults = new dz[count];
		for (int i = 0; i < count; i++) {
			names[i] = (String) fields[2 * i];
			Class<?> type = (Class<?>) fields[2 * i + 1];
			repeated[i] = type.isArray();
			if (repeated[i]) {
				type = type.getComponentType();
			}
			kinds[i] = kindOf(type);
			if (kinds[i] == MESSAGE) {
				messageTypes[i] = type;
			}
		}
	}

	private static int kindOf(Class<?> type) {
		for (int kind = 0; kind < SCALARS.length; kind++) {
			if (SCALARS[kind] == type) {
				return kind;
			}
		}
		if (dz.class.isAssignableFrom(type)) {
			return MESSAGE;
		}
		throw new IllegalArgumentException("No field type " + type.getName());
	}

	int count() {
		return names.length;
	}

	String name(int i) {
		return names[i];
	}

	/**
	 * The first message made with this table is the type's default instance.
	 */
	void register(TableMessage message) {
		if (prototype == null) {
			prototype = message;
		}
	}

	TableMessage prototype() {
		return prototype;
	}

	Object defaultValue(int i) {
		if (repeated[i]) {
			return Collections.emptyList();
		}
		return kinds[i] == MESSAGE ? nestedDefault(i) : DEFAULTS[kinds[i]];
	}

	/**
	 * The nested type's default instance, from its static getDefault().
	 */
	private dz nestedDefault(int i) {
		dz value = nestedDefaults[i];
		if (value == null) {
			try {
				value = (dz) messageTypes[i].getMethod("getDefault").invoke(null);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("No default instance of " + messageTypes[i].getName(), e);
			}
			nestedDefaults[i] = value;
		}
		return value;
	}

	void write(int i, Object value, h output) throws IOException {
		if (repeated[i]) {
			for (Object item : (List<?>) value) {
				writeOne(i, item, output);
			}
		} else {
			writeOne(i, value, output);
		}
	}

	private void writeOne(int i, Object value, h output) throws IOException {
		int number = i + 1;
		CodedOutputStream out = output.out;
		switch (kinds[i]) {
			case INT:
				out.writeInt32(number, (Integer) value);
				break;
			case LONG:
				out.writeInt64(number, (Long) value);
				break;
			case BOOL:
				out.writeBool(number, (Boolean) value);
				break;
			case DOUBLE:
				out.writeDouble(number, (Double) value);
				break;
			case FLOAT:
				out.writeFloat(number, (Float) value);
				break;
			case STRING:
				out.writeString(number, (String) value);
				break;
			case BYTES:
				out.writeBytes(number, ((f) value).bytes);
				break;
			default:
				output.b(number, (dz) value);
		}
	}

	int size(int i, Object value) {
		if (!repeated[i]) {
			return sizeOne(i, value);
		}
		int size = 0;
		for (Object item : (List<?>) value) {
			size += sizeOne(i, item);
		}
		return size;
	}

	private int sizeOne(int i, Object value) {
		int number = i + 1;
		switch (kinds[i]) {
			case INT:
				return CodedOutputStream.computeInt32Size(number, (Integer) value);
			case LONG:
				return CodedOutputStream.computeInt64Size(number, (Long) value);
			case BOOL:
				return CodedOutputStream.computeBoolSize(number, (Boolean) value);
			case DOUBLE:
				return CodedOutputStream.computeDoubleSize(number, (Double) value);
			case FLOAT:
				return CodedOutputStream.computeFloatSize(number, (Float) value);
			case STRING:
				return CodedOutputStream.computeStringSize(number, (String) value);
			case BYTES:
				return CodedOutputStream.computeBytesSize(number, ((f) value).bytes);
			default:
				return h.e(number, (dz) value);
		}
	}

	/**
	 * Reads the field that tag starts into message; false when the number is not in the table or
	 * the wire type does not fit, so the caller keeps the field as unknown.
	 */
	boolean read(TableMessage message, int tag, CodedInputStream input) throws IOException {
		int i = WireFormat.getTagFieldNumber(tag) - 1;
		if (i < 0 || i >= names.length) {
			return false;
		}
		int kind = kinds[i];
		int wireType = WireFormat.getTagWireType(tag);
		if (repeated[i] && kind <= FLOAT && wireType == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
			int limit = input.pushLimit(input.readRawVarint32());
			while (input.getBytesUntilLimit() > 0) {
				message.list(i).add(readScalar(kind, input));
			}
			input.popLimit(limit);
			return true;
		}
		if (wireType != WIRE_TYPES[kind]) {
			return false;
		}
		Object value;
		if (kind == MESSAGE) {
			// A nested message read twice is merged, as the wire format asks.
			Object old = repeated[i] ? null : message.values[i];
			ec builder = old != null ? ((dz) old).u() : nestedDefault(i).t();
			MessageBuilder.readMessage(input, builder);
			value = builder.build();
		} else {
			value = readScalar(kind, input);
		}
		if (repeated[i]) {
			message.list(i).add(value);
		} else {
			message.values[i] = value;
		}
		return true;
	}

	private static Object readScalar(int kind, CodedInputStream input) throws IOException {
		switch (kind) {
			case INT:
				return input.readInt32();
			case LONG:
				return input.readInt64();
			case BOOL:
				return input.readBool();
			case DOUBLE:
				return input.readDouble();
			case FLOAT:
				return input.readFloat();
			case STRING:
				return input.readString();
			default:
				return new f(input.readBytes());
		}
	}
}
