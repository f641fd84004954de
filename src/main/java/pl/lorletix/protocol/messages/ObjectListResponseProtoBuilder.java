/*
 * Builder for the object list reply that appends one PoiProto to field 1 per call, using add
 * rather than set.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ObjectListResponseProtoBuilder extends TableBuilder<ObjectListResponseProto, ObjectListResponseProtoBuilder> {

	ObjectListResponseProtoBuilder(ObjectListResponseProto start) {
		super(start);
	}

	public ObjectListResponseProtoBuilder addItems(PoiProto value) {
		return add(1, value);
	}
}
