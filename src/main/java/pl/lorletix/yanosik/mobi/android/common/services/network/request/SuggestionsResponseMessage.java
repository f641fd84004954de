/*
 * Parses a SuggestionsResponse into two lists, suggestions and keywords. Each Suggestion becomes a
 * CustomerInfo.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.Suggestion;
import pl.lorletix.protocol.messages.SuggestionsResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.CustomerInfo;

public class SuggestionsResponseMessage extends NetworkMessage {

	private List<CustomerInfo> suggestions = new ArrayList<CustomerInfo>();

	private List<String> keywords = new ArrayList<String>();

	@Override
	public void decode(byte[] bytes) throws dw {
		SuggestionsResponse egoResponse = SuggestionsResponse.parseFrom(bytes);

		for (Suggestion suggestionProto : egoResponse.getSuggestionsList()) {
			// false is passed as CustomerInfo's second argument for every suggestion.
			suggestions.add(new CustomerInfo(suggestionProto, false));
		}

		// Keywords replace the list while suggestions are appended. After a second decode,
		// suggestions accumulate but keywords reflect only the last payload.
		keywords = egoResponse.getKeywordsList();
	}

	public List<CustomerInfo> getSuggestions() {
		return suggestions;
	}

	public List<String> getKeywords() {
		return keywords;
	}
}
