/*
 * Defines a nine-field ad reply of ids, banner texts and links, an integer admobMode and a
 * bannerTitle. Getters read get(n) where n is the field's 1-based position in FIELDS: admobMode is
 * the seventh pair, so getAdmobMode reads 7, and bannerTitle, the ninth, is read with 9.
 * newBuilder and parseFrom start from the shared DEFAULT.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.AdvertisingCampaign, plus bannerTitle.
 */
public final class AdResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"adId", Long.class,
			"bannerId", Long.class,
			"skinId", Long.class,
			"bannerMsg", String.class,
			"bannerUrl", String.class,
			"campaignUrl", String.class,
			"admobMode", Integer.class,
			"campaignLandscapeUrl", String.class,
			"bannerTitle", String.class);

	private static final AdResponse DEFAULT = new AdResponse();

	private AdResponse() {
		super(FIELDS);
	}

	public static AdResponse getDefault() {
		return DEFAULT;
	}

	public static AdResponseBuilder newBuilder() {
		return new AdResponseBuilder(DEFAULT);
	}

	public static AdResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public long getAdId() {
		return get(1);
	}

	public long getBannerId() {
		return get(2);
	}

	public long getSkinId() {
		return get(3);
	}

	public String getBannerMsg() {
		return get(4);
	}

	public String getBannerUrl() {
		return get(5);
	}

	public int getAdmobMode() {
		return get(7);
	}

	public String getBannerTitle() {
		return get(9);
	}
}
