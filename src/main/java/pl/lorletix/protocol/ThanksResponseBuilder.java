/*
 * Builder whose setters write slots 1 and 2, matching getCount and getLimit, and return the
 * builder so calls chain.
 */
package pl.lorletix.protocol;

import com.google.b.TableBuilder;

public final class ThanksResponseBuilder extends TableBuilder<ThanksResponse, ThanksResponseBuilder> {

	ThanksResponseBuilder(ThanksResponse start) {
		super(start);
	}

	public ThanksResponseBuilder setCount(int value) {
		return set(1, value);
	}

	public ThanksResponseBuilder setLimit(int value) {
		return set(2, value);
	}
}
