/*
 * Builds ItemsResponse by appending one geocode description to field 1 per addItems call.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ItemsResponseBuilder extends TableBuilder<ItemsResponse, ItemsResponseBuilder> {

	ItemsResponseBuilder(ItemsResponse start) {
		super(start);
	}

	public ItemsResponseBuilder addItems(GeocodeDescriptionProto value) {
		return add(1, value);
	}
}
