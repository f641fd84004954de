/*
 * Sets AdvertisingItem fields at the same positions its getters read, starting from the DEFAULT
 * that newBuilder passes in; each setter returns an AdvertisingItemBuilder so calls chain.
 */
package pl.lorletix.protocol;

import com.google.b.TableBuilder;

public final class AdvertisingItemBuilder extends TableBuilder<AdvertisingItem, AdvertisingItemBuilder> {

	AdvertisingItemBuilder(AdvertisingItem start) {
		super(start);
	}

	public AdvertisingItemBuilder setAdvertisingType(int value) {
		return set(1, value);
	}

	public AdvertisingItemBuilder setUrl(String value) {
		return set(2, value);
	}

	public AdvertisingItemBuilder setLink(String value) {
		return set(3, value);
	}

	public AdvertisingItemBuilder setIdx(int value) {
		return set(4, value);
	}
}
