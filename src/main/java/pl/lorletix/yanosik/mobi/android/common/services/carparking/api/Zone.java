/*
 * Gson-mapped parking zone holding an id, a name, opening hours, prices and payment methods, all
 * read-only after deserialization. Fields absent from the JSON stay null, so callers should check
 * the lists before iterating.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Zone {

	@SerializedName("id")
	private String zoneId;
	
	@SerializedName("name")
	private String zoneName;
	
	@SerializedName("hours")
	private List<String> openingHours;
	
	/**
	 * With no SerializedName, Gson matches this field to the JSON key "prices" by its own name.
	 */
	private List<Price> prices;
	
	/**
	 * The JSON key is "payment"; the field and getter keep the spelling paymentMehtods, so
	 * renaming either changes the toString output.
	 */
	@SerializedName("payment")
	private List<String> paymentMehtods;

	public String getZoneId() {
		return zoneId;
	}
	
	public String getZoneName() {
		return zoneName;
	}
	
	public List<String> getOpeningHours() {
		return openingHours;
	}
	
	public List<Price> getPrices() {
		return prices;
	}
	
	public List<String> getPaymentMehtods() {
		return paymentMehtods;
	}

	@Override
	public String toString() {
		return "Zone [zoneId=" + zoneId + ", zoneName=" + zoneName
				+ ", openingHours=" + openingHours + ", prices=" + prices
				+ ", paymentMehtods=" + paymentMehtods + "]";
	}
	
	
	
}
