/*
 * Describes a campaign with Long identifiers for campaign, banner and skin, banner text and URLs,
 * an Integer AdmobMode and a landscape URL.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.AdResponse (without the fields it adds).
 */
public final class AdvertisingCampaign extends TableMessage implements AdvertisingCampaignOrBuilder {

	/**
	 * Eight name and type pairs; each field name is followed directly by its Java type, and their
	 * order fixes each field's position.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"CampaignId", Long.class,
			"BannerId", Long.class,
			"SkinId", Long.class,
			"BannerMessage", String.class,
			"BannerUrl", String.class,
			"CampaignUrl", String.class,
			"AdmobMode", Integer.class,
			"CampaignLandscapeUrl", String.class);

	private static final AdvertisingCampaign DEFAULT = new AdvertisingCampaign();

	private AdvertisingCampaign() {
		super(FIELDS);
	}

	public static AdvertisingCampaign getDefault() {
		return DEFAULT;
	}
}
