/*
 * Stand-in for the app's shrunk protobuf runtime (com.google.b): just the types and members the
 * app calls, handing the wire format to protobuf-java (com.google.protobuf).
 */
package com.google.b;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A message whose fields a FieldTable describes, held by field number. The app's message classes
 * extend it, pass their table and add typed getters over get(number); every instance is immutable
 * once built. An unset field reads as its default and has(number) is false for it.
 */
public abstract class TableMessage extends dc implements Cloneable {

	final FieldTable table;

	Object[] values;

	private int serializedSize = -1;

	protected TableMessage(FieldTable table) {
		this.table = table;
		values = new Object[table.count()];
		table.register(this);
	}

	/**
	 * The value of field number, or its default when unset: 0, false, "", empty bytes, the nested
	 * type's default instance or an empty list.
	 */
	@SuppressWarnings("unchecked")
	protected final <T> T get(int number) {
		Object value = values[number - 1];
		return (T) (value != null ? value : table.defaultValue(number - 1));
	}

	protected final boolean has(int number) {
		return values[number - 1] != null;
	}

	/**
	 * The number of elements in repeated field number.
	 */
	protected final int count(int number) {
		Object value = values[number - 1];
		return value == null ? 0 : ((List<?>) value).size();
	}

	/**
	 * Parses a whole message of prototype's type; input cut short or malformed throws dw.
	 */
	@SuppressWarnings("unchecked")
	protected static <M extends TableMessage> M parse(M prototype, byte[] data) throws dw {
		return (M) TableBuilder.from(prototype).mergeFrom(data).build();
	}

	@SuppressWarnings("unchecked")
	protected static <M extends TableMessage> M parse(M prototype, f data) throws dw {
		return (M) TableBuilder.from(prototype).mergeFrom(data).build();
	}

	@Override
	protected ea b(dg parent) {
		return t();
	}

	@Override
	public ea t() {
		return TableBuilder.from(table.prototype());
	}

	@Override
	public ec u() {
		return TableBuilder.from(this);
	}

	@Override
	public dz v() {
		return table.prototype();
	}

	@Override
	protected dl b_() {
		return null;
	}

	@Override
	public boolean a() {
		for (Object value : values) {
			if (value instanceof List) {
				for (Object item : (List<?>) value) {
					if (item instanceof dz && !((dz) item).a()) {
						return false;
					}
				}
			} else if (value instanceof dz && !((dz) value).a()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void a(h output) throws IOException {
		for (int i = 0; i < values.length; i++) {
			if (values[i] != null) {
				table.write(i, values[i], output);
			}
		}
		e_().a(output);
	}

	@Override
	public int b() {
		int size = serializedSize;
		if (size < 0) {
			size = e_().b();
			for (int i = 0; i < values.length; i++) {
				if (values[i] != null) {
					size += table.size(i, values[i]);
				}
			}
			serializedSize = size;
		}
		return size;
	}

	/**
	 * A copy for a builder to change: its own values and lists.
	 */
	TableMessage copy() {
		TableMessage copy;
		try {
			copy = (TableMessage) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
		copy.values = values.clone();
		for (int i = 0; i < values.length; i++) {
			if (values[i] instanceof List) {
				copy.values[i] = new ArrayList<Object>((List<?>) values[i]);
			}
		}
		copy.serializedSize = -1;
		return copy;
	}

	void changed() {
		serializedSize = -1;
	}

	@SuppressWarnings("unchecked")
	List<Object> list(int i) {
		if (values[i] == null) {
			values[i] = new ArrayList<Object>();
		}
		return (List<Object>) values[i];
	}

	/**
	 * Done building: lists can no longer change, and an empty one counts as unset.
	 */
	void freeze() {
		for (int i = 0; i < values.length; i++) {
			if (values[i] instanceof List) {
				List<?> list = (List<?>) values[i];
				values[i] = list.isEmpty() ? null : Collections.unmodifiableList(list);
			}
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof TableMessage) || ((TableMessage) o).table != table) {
			return false;
		}
		TableMessage other = (TableMessage) o;
		return Arrays.equals(values, other.values) && e_().equals(other.e_());
	}

	@Override
	public int hashCode() {
		return 31 * Arrays.hashCode(values) + e_().hashCode();
	}

	@Override
	public String toString() {
		// Not protobuf's text format, which a real message's toString gives: here it is the class
		// name and the set fields as name=value, e.g. Foo {id=3, tags=[a, b]}.
		StringBuilder text = new StringBuilder(getClass().getSimpleName()).append(" {");
		String separator = "";
		for (int i = 0; i < values.length; i++) {
			if (values[i] != null) {
				text.append(separator).append(table.name(i)).append('=').append(values[i]);
				separator = ", ";
			}
		}
		return text.append('}').toString();
	}
}
