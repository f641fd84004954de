/*
 * Request that names points of interest by id. Client info sits at field 1, and a repeated id
 * entry sits at field 2; FIELDS declares the ids as Integer[], and getPoiIdList reads them back as
 * a List.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Same wire form as pl.lorletix.protocol.PoiIdRequest.
 */
public final class PoiIdsRequestProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"poiId", Integer[].class);

	/**
	 * Shared template passed to parse and to new builders.
	 */
	private static final PoiIdsRequestProto DEFAULT = new PoiIdsRequestProto();

	private PoiIdsRequestProto() {
		super(FIELDS);
	}

	public static PoiIdsRequestProto getDefault() {
		return DEFAULT;
	}

	public static PoiIdsRequestProtoBuilder newBuilder() {
		return new PoiIdsRequestProtoBuilder(DEFAULT);
	}

	public static PoiIdsRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public List<Integer> getPoiIdList() {
		return get(2);
	}
}
