/*
 * Builds the URLs for map data, ads, POI pages and token login, and hands out server addresses and
 * tuning values, all read from one UrlConfig. A subclass fills that config in initConfig during
 * construction, after which a system property may point the servers at one local host. The refresh
 * methods pick a random server number that the URL getters then put into their format strings. The
 * POI and login URLs also add session data read from static fields of ActivationState and
 * ClientInfoRequest, plus the language and a stored preference.
 */
package pl.lorletix.yanosik.mobi.android.common.config;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Random;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.AppInfo;
import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public abstract class ServerUrls
{

	/**
	 * Created once in the constructor and shared by every getter; the refresh methods change its
	 * server numbers later.
	 */
	private UrlConfig config;

	public ServerUrls()
	{
		config = new UrlConfig(this);
		// initConfig runs from the base constructor, before the subclass's own field initializers
		// and constructor body, so it cannot rely on subclass fields.
		initConfig(config);
		// -Dflotis.server=host:port points the socket, ticket and HTTP servers at one local
		// replacement server; "/data" keeps the data version URL's fixed ":8080" inside the path.
		String local = System.getProperty("flotis.server");
		if (local != null) {
			config.serverUrlFormat = config.ticketInUrlFormat = config.ticketOutUrlFormat = local.substring(0, local.lastIndexOf(':'));
			config.counter = config.ticketInCounter = config.ticketOutCounter = Integer.parseInt(local.substring(local.lastIndexOf(':') + 1));
			config.mapServerUrl = "http://" + local;
			config.dataServerUrl = "http://" + local + "/data";
		}
	}

	protected abstract void initConfig(UrlConfig config);

	public String getServerUrl()
	{
		// If the format holds a placeholder and serverNumber is 2, the 2 is put in its place; a
		// format without one comes back unchanged, because String.format ignores extra arguments.
		return String.format(config.serverUrlFormat, config.serverNumber);
	}

	public String getDataVersionUrl(String mapLanguage)
	{
		// Port 8080 is added to dataServerUrl here and in the map servlet tile URL, but not in the
		// vector map tile URL.
		return String.format(Locale.getDefault(), "%s:8080/yanosik-map-servlet/pl/%s/data-version", config.dataServerUrl, mapLanguage);
	}

	public String getVectorMapTileUrl(String mapLanguage, int zoom, int bestX, int bestY)
	{
		return String.format(Locale.getDefault(), "%s/vector-map/pl/%s/%d/%d/%d.dat", config.dataServerUrl, mapLanguage, zoom, bestX, bestY);
	}

	public String getMapServletTileUrl(String mapLanguage, int versionHash, long zoom, int bestX, int bestY)
	{
		return String.format(Locale.getDefault(), "%s:8080/yanosik-map-servlet/pl/%s/%d/%d/%d/%d.dat", config.dataServerUrl, mapLanguage, versionHash, zoom, bestX, bestY);
	}

	public String getCampaignUrl(String campaignName, long campaignId, String fileExtension, int width, int height)
	{
		return String.format(Locale.getDefault(), "%s/mobile-advertizer/campaigns/%s/%d/type/%s/width/%d/height/%d", config.mapServerUrl, campaignName, campaignId, fileExtension, width, height);
	}

	public String getPoiAdditionalInfoUrl(int poiId)
	{
		// With %s an int poiId such as 15 prints as "15", the same as %d would.
		return String.format(Locale.getDefault(), "%s/mobile-advertizer/poi/additional_info/%s", config.mapServerUrl, poiId);
	}

	public String getPoiIconUrl(int poiId, int width, int height)
	{
		return String.format(Locale.getDefault(), "%s/mobile-advertizer/campaigns/poi_icon/%s/type/png/width/%s/height/%s", config.mapServerUrl, poiId, width, height);
	}

	public String getPoiMiniatureUrl(long POIid, String fileExtension, int width, int height)
	{
		return String.format(Locale.getDefault(), "%s/mobile-advertizer/campaigns/poi_miniature/%d/type/%s/width/%d/height/%d", config.mapServerUrl, POIid, fileExtension, width, height);
	}

	public String getPoiUrl(int poiId)
	{
		String poiUrlFormat = "http://poi.services.example/mobi.php?poi_id=%s&platform=1";
		poiUrlFormat = String.format(poiUrlFormat, poiId);

		// The token is the activation id and the start time in seconds joined with no separator,
		// so id 42 and time 1700 give "421700". Only login and nick are URL-encoded.
		String urlLoginData = "&token=%s%s&login=%s&nick=%s&lang=%s&orlen=%s";

        urlLoginData = String.format(urlLoginData,
                ActivationState.currentActivationId,
                ClientInfoRequest.startTimeSeconds,
                encode(ActivationState.currentLogin),
                encode(ActivationState.currentNick),
                LanguageManager.getLanguage2(),
                PreferenceStore.getBoolean(PreferenceKey.USER_ORLEN));

		return poiUrlFormat + urlLoginData;
	}

	private static String encode(Object value)
	{
		// String.valueOf turns a null value into the text "null" before encoding, so a null login
		// or nick never throws here.
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}

    public String getDynamicPoiUrl(int poiId, int type)
    {
        String poiUrlFormat = "http://services.example/mapa/dynamicPoi.php?poi_id=%s&platform=1";
        poiUrlFormat = String.format(poiUrlFormat, poiId);

        String urlLoginData = "&token=%s%s&login=%s&nick=%s&type=%s&lang=%s&orlen=%s";

        urlLoginData = String.format(urlLoginData,
                ActivationState.currentActivationId,
                ClientInfoRequest.startTimeSeconds,
                encode(ActivationState.currentLogin),
                encode(ActivationState.currentNick.toLowerCase(Locale.getDefault())),
                type,
                LanguageManager.getLanguage2(),
                PreferenceStore.getBoolean(PreferenceKey.USER_ORLEN));

        return poiUrlFormat + urlLoginData;
    }

	public String getLoginByTokenUrl(int target)
	{
        String token = String.format("%s%s",
                ActivationState.currentActivationId,
                ClientInfoRequest.startTimeSeconds);

		// The platform is fixed at 1, the same value as the platform=1 parameter in the POI URLs.
		String loginTokenData = "id_creandi=%s&token=%s&app_version=%s&platform=%s&target=%s";
		loginTokenData = String.format(loginTokenData,
                ActivationState.currentCreandiId,
                token,
                AppInfo.versionCode,
                1,
                target);

		String appUrl = "https://account.example/users/loginByToken?";

		// The query values are joined without URL encoding, so any reserved characters in them
		// stay as they are.
		return appUrl + loginTokenData;
	}

	public int getCounter()
	{
		return config.counter;
	}

	public String getTicketInUrl()
	{
		return String.format(config.ticketInUrlFormat, config.ticketInServerNumber);
	}

	public int getTicketInCounter()
	{
		return config.ticketInCounter;
	}

	public String getTicketOutUrl()
	{
		return String.format(config.ticketOutUrlFormat, config.ticketOutServerNumber);
	}

	public int getTicketOutCounter()
	{
		return config.ticketOutCounter;
	}

	public void refreshServerNumber()
	{
		Logger.logError("--- refreshServerNumber");
		// nextInt(n) + 1 gives a number from 1 to n; with serverCount 3 that is 1, 2 or 3. A
		// serverCount of zero or less makes nextInt throw IllegalArgumentException.
		config.serverNumber = new Random().nextInt(config.serverCount) + 1;
	}

	public void refreshTicketInServerNumber()
	{
		Logger.logError("--- refreshTicketInServerNumber");
		config.ticketInServerNumber = new Random().nextInt(config.ticketInCount) + 1;
	}

	public void refreshTicketOutServerNumber()
	{
		Logger.logError("--- refreshTicketOutServerNumber");
		config.ticketOutServerNumber = new Random().nextInt(config.ticketInCount) + 1;
	}

	public int getRequestTimeout()
	{
		return config.requestTimeoutMs;
	}

	public int getNotificationDistance()
	{
		return config.notificationDistance;
	}

	public int getWarningDistance()
	{
		return config.warningDistance;
	}

	public int getRefreshInterval() {
		return config.refreshInterval;
	}

	public boolean isAdsEnabled() {
		return config.isEnabled();
	}

	public int getMaxTilesOneThird() {
		// Integer division rounds down: maxTiles 100 gives 33, and the two-thirds value is 66, not
		// 67.
		return config.maxTiles / 3;
	}

	public int getMaxTilesTwoThirds() {
		return getMaxTilesOneThird() * 2;
	}

	public int getMaxTiles() {
		return config.maxTiles;
	}

	/** Least time between two track samples, in ms. */
	public int getSampleInterval() {
		return config.sampleInterval;
	}

	/** Least time between two stored locations, in ms. */
	public int getLocationInterval() {
		return config.locationInterval;
	}

	/** Least distance between two samples or stored locations, in m. */
	public int getMinDistance() {
		return config.minDistance;
	}

	/** Whether unsent track samples are kept in the database. */
	public boolean isSampleStorageEnabled() {
		return config.sampleStorageEnabled;
	}

	/**
	 * Upper bound on samples kept in storage, as set by initConfig.
	 */
	public int getMaxStoredSamples() {
		return config.maxStoredSamples;
	}

	/** Delay of the long track send alarm, in ms. */
	public int getLongAlarmDelay() {
		return config.longAlarmDelay;
	}

	/** Sample memory fill, in percent, from which the gauge turns yellow, orange and red. */
	public int getYellowLimit() {
		return config.yellowLimit;
	}

	/**
	 * Percent fill at which the gauge turns orange; see getYellowLimit.
	 */
	public int getOrangeLimit() {
		return config.orangeLimit;
	}

	/**
	 * Percent fill at which the gauge turns red; see getYellowLimit.
	 */
	public int getRedLimit() {
		return config.redLimit;
	}
}
