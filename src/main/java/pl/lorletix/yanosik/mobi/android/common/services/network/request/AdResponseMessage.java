/*
 * Decodes a server ad reply into banner fields. decode parses the bytes, copies each field, maps
 * the numeric rotation code to a RotationMode with fromCode, and then logs the result through
 * toString.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.AdResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.RotationMode;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Wiadomość z serwera zawierająca body bannera
 *
 */
public class AdResponseMessage extends NetworkMessage {

	private long adId;
	private long bannerId;
	private long skinId;
	private String bannerMsg;
	private String bannerUrl;
	private String bannerTitle;
	/**
	 * Starts as DISABLED, so toString has a mode to print even before decode runs.
	 */
	private RotationMode admobMode = RotationMode.DISABLED;

	@Override
	public void decode(byte[] message) throws dw {
		AdResponse adResponse = AdResponse.parseFrom(message);
		adId = adResponse.getAdId();
		bannerId = adResponse.getBannerId();
		skinId = adResponse.getSkinId();
		bannerMsg = adResponse.getBannerMsg();
		bannerUrl = adResponse.getBannerUrl();
		bannerTitle = adResponse.getBannerTitle();
		admobMode = RotationMode.fromCode(adResponse.getAdmobMode());
		// The logged text comes from toString, which leaves out adId and bannerTitle although
		// decode stores both.
		Logger.logInfo(" " + toString());
	}

	@Override
	public String toString() {
		return String.format("Ad: bannerId=%s, skinId=%s, bannerMsg=%s, bannerUrl=%s, admobMode=%s", bannerId, skinId, bannerMsg,
				bannerUrl, admobMode.toString());
	}
}
