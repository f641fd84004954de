/*
 * Builds file paths for map tiles, their temporary data and metafiles, and parking POI files under
 * a base path. A subclass sets that base in initUrlHolder during construction, and the default is
 * a relative folder name.
 */
package pl.lorletix.yanosik.mobi.android.common.config;

import java.util.Locale;

public abstract class UrlBuilder
{

	private UrlHolder urlHolder;

	public UrlBuilder()
	{
		urlHolder = new UrlHolder(this);
		initUrlHolder(urlHolder);
	}

	protected abstract void initUrlHolder(UrlHolder urlHolder);

	public String getBaseUrl()
	{
		return urlHolder.baseUrl;
	}

	public String getTilePath(String mapLanguage, int zoom, int resolution, int bestX, int bestY)
	{
		// For example, base "maps", language "lt", zoom 5, resolution 2, x 10 and y 20 give
		// "maps/pl/lt/5/2/10/20.dat"; the fixed "pl" segment always comes before the language.
		return String.format(Locale.getDefault(), "%s/pl/%s/%s/%s/%s/%s.dat", urlHolder.baseUrl, mapLanguage, zoom, resolution, bestX, bestY);
	}

	public String getTmpTilePath(String mapLanguage, int zoom, int resolution, int bestX)
	{
		return String.format(Locale.getDefault(), "%s/pl/%s/%s/%s/%s/data.tmp", urlHolder.baseUrl, mapLanguage, zoom, resolution, bestX);
	}

	public String getMetafilePath(String mapLanguage, int zoom, int resolution, int bestX)
	{
		return String.format(Locale.getDefault(), "%s/pl/%s/%s/%s/%s/metafile.dat", urlHolder.baseUrl, mapLanguage, zoom, resolution, bestX);
	}

	public String getParkingPath(String poiTypeFilename)
	{
		return String.format(Locale.getDefault(), "%s/parkings/%s", urlHolder.baseUrl, poiTypeFilename);
	}

}
