/*
 * Message with two repeated fields, suggestions and keywords, numbered 1 and 2 in the order FIELDS
 * lists them. The single DEFAULT instance is where both newBuilder and parseFrom start, and
 * getDefault returns it unchanged.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

public final class SuggestionsResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"suggestions", CustomerProto[].class,
			"keywords", String[].class);

	private static final SuggestionsResponse DEFAULT = new SuggestionsResponse();

	private SuggestionsResponse() {
		super(FIELDS);
	}

	public static SuggestionsResponse getDefault() {
		return DEFAULT;
	}

	public static SuggestionsResponseBuilder newBuilder() {
		return new SuggestionsResponseBuilder(DEFAULT);
	}

	/**
	 * Bytes that cannot be parsed are reported by throwing dw.
	 */
	public static SuggestionsResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public List<Suggestion> getSuggestionsList() {
		return get(1);
	}

	public List<String> getKeywordsList() {
		return get(2);
	}
}
