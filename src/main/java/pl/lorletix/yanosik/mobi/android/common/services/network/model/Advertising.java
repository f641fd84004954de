package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import pl.lorletix.protocol.ReportInfo;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.BannerType;

public class Advertising {

	private BannerType type;
	private String url;
	private String link;
	private int idx;

	public Advertising() {
	}

	/**
	 * The type goes through BannerType.fromCode, while url, link and idx are copied unchanged. The
	 * no-arg constructor leaves every field null or 0.
	 */
	public Advertising(ReportInfo reportInfo) {
		this.type = BannerType.fromCode(reportInfo.getType());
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
