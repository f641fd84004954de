/*
 * A recommendation request that carries only the client info, in field 1. Its shared DEFAULT is
 * what getDefault returns, what newBuilder starts from and what parseFrom decodes against.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class RecommendationRequest extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class);

	/**
	 * Kept below FIELDS because the constructor passes FIELDS, and static fields initialize in
	 * source order.
	 */
	private static final RecommendationRequest DEFAULT = new RecommendationRequest();

	private RecommendationRequest() {
		super(FIELDS);
	}

	public static RecommendationRequest getDefault() {
		return DEFAULT;
	}

	public static RecommendationRequestBuilder newBuilder() {
		return new RecommendationRequestBuilder(DEFAULT);
	}

	public static RecommendationRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}
}
