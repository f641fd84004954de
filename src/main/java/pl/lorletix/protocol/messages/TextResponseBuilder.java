/*
 * Builder for TextResponse; setText writes field 1 and returns this builder so calls can chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class TextResponseBuilder extends TableBuilder<TextResponse, TextResponseBuilder> {

	TextResponseBuilder(TextResponse start) {
		super(start);
	}

	public TextResponseBuilder setText(String value) {
		return set(1, value);
	}
}
