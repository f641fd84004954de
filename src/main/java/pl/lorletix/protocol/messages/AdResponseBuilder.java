/*
 * Fills AdResponse fields; each setter writes the index its getter reads, so setAdmobMode and
 * getAdmobMode both use 7, and returns the builder for chaining.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class AdResponseBuilder extends TableBuilder<AdResponse, AdResponseBuilder> {

	AdResponseBuilder(AdResponse start) {
		super(start);
	}

	/**
	 * Long values are boxed to Long, matching the Long.class entries at positions 1 to 3.
	 */
	public AdResponseBuilder setAdId(long value) {
		return set(1, value);
	}

	public AdResponseBuilder setBannerId(long value) {
		return set(2, value);
	}

	public AdResponseBuilder setSkinId(long value) {
		return set(3, value);
	}

	public AdResponseBuilder setBannerMsg(String value) {
		return set(4, value);
	}

	public AdResponseBuilder setBannerUrl(String value) {
		return set(5, value);
	}

	public AdResponseBuilder setAdmobMode(int value) {
		return set(7, value);
	}

	public AdResponseBuilder setBannerTitle(String value) {
		return set(9, value);
	}
}
