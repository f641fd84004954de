/*
 * Builder for SuggestionsResponse that grows its repeated fields: addSuggestions appends one
 * element to field 1 and addKeywords one to field 2, each returning the builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class SuggestionsResponseBuilder extends TableBuilder<SuggestionsResponse, SuggestionsResponseBuilder> {

	SuggestionsResponseBuilder(SuggestionsResponse start) {
		super(start);
	}

	public SuggestionsResponseBuilder addSuggestions(CustomerProto value) {
		return add(1, value);
	}

	public SuggestionsResponseBuilder addKeywords(String value) {
		return add(2, value);
	}
}
