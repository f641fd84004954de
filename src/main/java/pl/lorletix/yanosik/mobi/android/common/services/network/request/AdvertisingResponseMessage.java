/*
 * Turns a server advertising reply into a list of Advertising models, one per item, kept in the
 * order the reply gives them.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.AdvertisingResponse;
import pl.lorletix.protocol.AdvertisingItem;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Advertising;

public class AdvertisingResponseMessage extends NetworkMessage {
	/**
	 * Created once per instance, so a second decode on the same object appends to the items
	 * already held instead of replacing them.
	 */
	private List<Advertising> advertisings = new ArrayList<Advertising>();

	public AdvertisingResponseMessage() {
	}

	@Override
	public void decode(byte[] message) throws dw {
		AdvertisingResponse response = AdvertisingResponse.parseFrom(message);
		List<AdvertisingItem> reportInfos = response.getAdvertisingsList();
		// An empty reply leaves the list empty, not null.
		for (AdvertisingItem reportInfo : reportInfos) {
			Advertising advertising = new Advertising(reportInfo);
			advertisings.add(advertising);
		}
	}

	@Override
	public String toString() {
		return "AdvertisingResponseMessage [advertisings=" + advertisings + "]";
	}
}
