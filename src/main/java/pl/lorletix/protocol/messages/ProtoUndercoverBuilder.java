/*
 * Sets type in slot 1 and coordinates in slot 2 of an UndercoverProto, starting from
 * ProtoUndercover's DEFAULT.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ProtoUndercoverBuilder extends TableBuilder<UndercoverProto, ProtoUndercoverBuilder> {

	ProtoUndercoverBuilder(UndercoverProto start) {
		super(start);
	}

	public ProtoUndercoverBuilder setType(int value) {
		return set(1, value);
	}

	public ProtoUndercoverBuilder setCoordinates(CoordinatesProto value) {
		return set(2, value);
	}
}
