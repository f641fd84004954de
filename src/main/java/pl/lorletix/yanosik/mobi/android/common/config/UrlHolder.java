/*
 * Holds UrlBuilder's base path, a relative default until initUrlHolder calls setBaseUrl.
 */
package pl.lorletix.yanosik.mobi.android.common.config;

public class UrlHolder
{

	final UrlBuilder owner;
	String baseUrl;

	public UrlHolder(UrlBuilder builder)
	{
		this.owner = builder;
		baseUrl = "yanosik-new";
	}

	public void setBaseUrl(String baseUrl)
	{
		this.baseUrl = baseUrl;
	}

}
