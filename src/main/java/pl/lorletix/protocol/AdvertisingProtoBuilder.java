/*
 * Builds AdvertisingProto values from its DEFAULT, writing url at position 1 and link at position
 * 2, matching the getters.
 */
package pl.lorletix.protocol;

import com.google.b.TableBuilder;

public final class AdvertisingProtoBuilder extends TableBuilder<AdvertisingProto, AdvertisingProtoBuilder> {

	AdvertisingProtoBuilder(AdvertisingProto start) {
		super(start);
	}

	public AdvertisingProtoBuilder setUrl(String value) {
		return set(1, value);
	}

	public AdvertisingProtoBuilder setLink(String value) {
		return set(2, value);
	}
}
