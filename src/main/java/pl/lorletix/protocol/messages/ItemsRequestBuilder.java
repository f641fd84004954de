/*
 * Builds ItemsRequest; setClientInfo writes field 1 and returns the builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ItemsRequestBuilder extends TableBuilder<ItemsRequest, ItemsRequestBuilder> {

	ItemsRequestBuilder(ItemsRequest start) {
		super(start);
	}

	public ItemsRequestBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}
}
