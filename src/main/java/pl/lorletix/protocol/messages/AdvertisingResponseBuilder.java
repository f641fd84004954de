/*
 * Builds AdvertisingResponse by handing each AdvertisingItem to add at index 1, the advertisings
 * field, and returning itself.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

import pl.lorletix.protocol.AdvertisingItem;

public final class AdvertisingResponseBuilder extends TableBuilder<AdvertisingResponse, AdvertisingResponseBuilder> {

	AdvertisingResponseBuilder(AdvertisingResponse start) {
		super(start);
	}

	public AdvertisingResponseBuilder addAdvertisings(AdvertisingItem value) {
		return add(1, value);
	}
}
