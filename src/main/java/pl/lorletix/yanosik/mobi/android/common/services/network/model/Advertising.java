/*
 * Copies a received AdvertisingItem into a banner type, url, link and index; the no-argument
 * constructor leaves them null and 0.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import pl.lorletix.protocol.AdvertisingItem;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.BannerType;

public class Advertising {

	private BannerType type;
	private String url;
	private String link;
	private int idx;

	public Advertising() {
	}

	public Advertising(AdvertisingItem reportInfo) {
		// The numeric advertising type is mapped through BannerType.fromCode, so what happens for
		// an unknown code depends on that method.
		this.type = BannerType.fromCode(reportInfo.getAdvertisingType());
		this.url = reportInfo.getUrl();
		this.link = reportInfo.getLink();
		this.idx = reportInfo.getIdx();
	}

	@Override
	public String toString() {
		return "Advertising [type=" + type + ", url=" + url + ", link=" + link + ", idx="
				+ idx + "]";
	}


}
