/*
 * Builder for this list reply that appends one ProtoTextMessage to field 1 per addMessages call,
 * using add rather than set.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class PoiListResponseProtoBuilder extends TableBuilder<PoiListResponseProto, PoiListResponseProtoBuilder> {

	PoiListResponseProtoBuilder(PoiListResponseProto start) {
		super(start);
	}

	public PoiListResponseProtoBuilder addMessages(ProtoTextMessage value) {
		return add(1, value);
	}
}
