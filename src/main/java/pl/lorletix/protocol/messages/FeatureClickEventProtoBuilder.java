/*
 * Sets the feature type at field 1 and the data string at field 2, each call returning the builder
 * for chaining.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class FeatureClickEventProtoBuilder extends TableBuilder<FeatureClickEventProto, FeatureClickEventProtoBuilder> {

	FeatureClickEventProtoBuilder(FeatureClickEventProto start) {
		super(start);
	}

	public FeatureClickEventProtoBuilder setFeatureType(int value) {
		return set(1, value);
	}

	public FeatureClickEventProtoBuilder setData(String value) {
		return set(2, value);
	}
}
