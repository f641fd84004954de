/*
 * Sets field 1, the client info, of a RecommendationRequest. The index matches getClientInfo, and
 * the setter returns this builder for chaining.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class RecommendationRequestBuilder extends TableBuilder<RecommendationRequest, RecommendationRequestBuilder> {

	RecommendationRequestBuilder(RecommendationRequest start) {
		super(start);
	}

	public RecommendationRequestBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}
}
