/*
 * Gson-mapped price entry: JSON keys "text" and "value" fill the description and value, both kept
 * as strings and exposed only through getters.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.api;

import com.google.gson.annotations.SerializedName;

public class Price {

	@SerializedName("text")
	private String priceDescription;
	
	/**
	 * Kept as text, so any numeric parsing or currency handling falls to the caller.
	 */
	@SerializedName("value")
	private String priceValue;

	public String getPriceDescription() {
		return priceDescription;
	}

	public String getPriceValue() {
		return priceValue;
	}

	@Override
	public String toString() {
		return "Price [priceDescription=" + priceDescription
				+ ", priceValue=" + priceValue + "]";
	}
	
	
	
}
