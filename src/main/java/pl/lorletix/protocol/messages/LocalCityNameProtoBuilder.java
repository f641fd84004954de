/*
 * Builds LocalCityNameProto: setSchema writes field 1 and setCityName writes field 2, both
 * returning the builder so the two calls chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class LocalCityNameProtoBuilder extends TableBuilder<LocalCityNameProto, LocalCityNameProtoBuilder> {

	LocalCityNameProtoBuilder(LocalCityNameProto start) {
		super(start);
	}

	public LocalCityNameProtoBuilder setSchema(String value) {
		return set(1, value);
	}

	public LocalCityNameProtoBuilder setCityName(String value) {
		return set(2, value);
	}
}
