/*
 * Collects the four ReportInfo fields, from setters, from mergeFrom or from mergeField reading
 * protobuf tags, and marks each one present in bitField0. build creates a ReportInfo and writes
 * the values and bits straight into it. mergeField goes through the same setters, so the null
 * checks and presence bits apply to parsed input too.
 */
package pl.lorletix.protocol;

import com.google.b.MessageBuilder;
import com.google.b.dg;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * Builder for ReportInfo: holds the four fields with the same presence bits as the message and
 * copies them in on build(). name and description start empty, as on the default instance.
 */
public final class ReportInfoBuilder extends MessageBuilder<ReportInfoBuilder> {

	/**
	 * Presence bits: 0x1 count, 0x2 name, 0x4 description, 0x8 level. For example, setCount then
	 * setLevel leaves 0x9, and build copies that value to the message unchanged.
	 */
	private int bitField0;

	private int count;

	private String name = "";

	private String description = "";

	private int level;

	private ReportInfoBuilder() {
	}

	/**
	 * The parent is only a hint for nested builders and is not kept.
	 */
	ReportInfoBuilder(dg parent) {
	}

	static ReportInfoBuilder create() {
		return new ReportInfoBuilder();
	}

	/**
	 * Copies the fields set in other; the ones it leaves unset keep their value here.
	 */
	public ReportInfoBuilder mergeFrom(ReportInfo other) {
		if (other.hasCount()) {
			setCount(other.getCount());
		}
		if (other.hasName()) {
			setName(other.getName());
		}
		if (other.hasDescription()) {
			setDescription(other.getDescription());
		}
		if (other.hasLevel()) {
			setLevel(other.getLevel());
		}
		return this;
	}

	public ReportInfoBuilder setCount(int value) {
		count = value;
		bitField0 |= 0x00000001;
		return this;
	}

	public ReportInfoBuilder setName(String value) {
		// A null throws before anything is assigned, so name and its bit stay as they were.
		if (value == null) {
			throw new NullPointerException();
		}
		name = value;
		bitField0 |= 0x00000002;
		return this;
	}

	public ReportInfoBuilder setDescription(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		description = value;
		bitField0 |= 0x00000004;
		return this;
	}

	public ReportInfoBuilder setLevel(int value) {
		level = value;
		bitField0 |= 0x00000008;
		return this;
	}

	@Override
	public ReportInfo build() {
		// The builder keeps its values, so it can be changed further or built again without
		// affecting this result.
		ReportInfo result = construct(ReportInfo.class);
		result.count = count;
		result.name = name;
		result.description = description;
		result.level = level;
		result.bitField0 = bitField0;
		return result;
	}

	@Override
	protected boolean mergeField(CodedInputStream input, int tag) throws IOException {
		// A tag is the field number times 8 plus the wire type: 8 is field 1 as varint, 18 is
		// field 2 as length-delimited (2*8+2), 26 is field 3, and 32 is field 4 as varint. A
		// repeated tag calls the setter again, so the last value read wins.
		switch (tag) {
			case 8:
				setCount(input.readInt32());
				return true;
			case 18:
				setName(input.readString());
				return true;
			case 26:
				setDescription(input.readString());
				return true;
			case 32:
				setLevel(input.readInt32());
				return true;
			// Any other tag returns false, and nothing is read from input.
			default:
				return false;
		}
	}
}
