/*
 * Parses an ItemsResponse and turns each Item into a GeocodeDescription, keeping the order of the
 * payload.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.Item;
import pl.lorletix.protocol.messages.ItemsResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

public class ItemsResponseMessage extends NetworkMessage {

	private List<GeocodeDescription> items = new ArrayList<GeocodeDescription>();


	@Override
	public void decode(byte[] bytes) throws dw {

		ItemsResponse itemsResponse = ItemsResponse.parseFrom(bytes);

		// Appends to the list created with the object, so decoding twice into one instance
		// accumulates items. An empty payload leaves the list empty.
		for (Item itemProtobuf : itemsResponse.getItemsList()) {
			items.add(new GeocodeDescription(itemProtobuf));
		}
	}

	public List<GeocodeDescription> getItems() {
		return items;
	}

}
