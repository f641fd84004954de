/*
 * Builds AdListResponseProto by passing each ProtoUndercover to add at index 1, the undercovers
 * field, and returning itself for chaining.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class AdListResponseProtoBuilder extends TableBuilder<AdListResponseProto, AdListResponseProtoBuilder> {

	AdListResponseProtoBuilder(AdListResponseProto start) {
		super(start);
	}

	public AdListResponseProtoBuilder addUndercovers(ProtoUndercover value) {
		return add(1, value);
	}
}
