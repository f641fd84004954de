/*
 * Sets the cell id, lac and signal strength of a BtsInfoProto as fields 1 to 3, starting from the
 * message passed to the package-private constructor, and returns itself from each setter.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class BtsInfoProtoBuilder extends TableBuilder<BtsInfoProto, BtsInfoProtoBuilder> {

	BtsInfoProtoBuilder(BtsInfoProto start) {
		super(start);
	}

	public BtsInfoProtoBuilder setCellId(int value) {
		return set(1, value);
	}

	public BtsInfoProtoBuilder setLac(int value) {
		return set(2, value);
	}

	public BtsInfoProtoBuilder setSignalStrength(int value) {
		return set(3, value);
	}
}
