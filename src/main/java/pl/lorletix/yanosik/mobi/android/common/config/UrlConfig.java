/*
 * Mutable settings record for ServerUrls: package-private fields that ServerUrls reads directly,
 * defaults set in the constructor, and setters through which a subclass's initConfig overrides
 * them.
 */
package pl.lorletix.yanosik.mobi.android.common.config;

public class UrlConfig
{

	/**
	 * Kept so setServerCount can make the owning ServerUrls draw a new server number within the
	 * new count.
	 */
	final ServerUrls owner;

	String serverUrlFormat;
	int serverCount;
	int serverNumber;
	int counter;

	String mapServerUrl;
	String dataServerUrl;

	private String loginUrl;
	private String appUrl;

	int ticketInCount;
	int ticketInServerNumber;
	int ticketOutServerNumber;
	String ticketInUrlFormat;
	int ticketInCounter;
	String ticketOutUrlFormat;
	int ticketOutCounter;

	int requestTimeoutMs;

	int notificationDistance;
	int warningDistance;
	int refreshInterval;
	private int maxHours;
	int maxTiles;

	int sampleInterval;
	int locationInterval;
	int minDistance;
	boolean sampleStorageEnabled;
	int maxStoredSamples;
	int longAlarmDelay;
	int yellowLimit;
	int orangeLimit;
	int redLimit;

	private boolean enabled;

	public UrlConfig(ServerUrls owner)
	{
		this.owner = owner;
		serverUrlFormat = "";
		serverCount = 10;
		serverNumber = 1;
		counter = 0;

		mapServerUrl = "";
		dataServerUrl = "";

		loginUrl = "";
		appUrl = "";

		// Bounds the ticket server draw, giving numbers 1 to 4 by default.
		ticketInCount = 4;
		ticketInServerNumber = 1;
		ticketOutServerNumber = 1;
		ticketInUrlFormat = "";
		ticketInCounter = 0;
		ticketOutUrlFormat = "";
		ticketOutCounter = 0;

		// In milliseconds, so two minutes.
		requestTimeoutMs = 120000;
		notificationDistance = 9500;
		warningDistance = 5000;
		refreshInterval = 20;
		maxHours = 24;
		// Integer division first truncates 9500 / 1000 to 9, so 24 * 3600 / 9 = 9600 tiles; a
		// later change to notificationDistance does not recompute it.
		maxTiles = maxHours * 3600 / (notificationDistance / 1000);

		sampleInterval = 30000;
		locationInterval = 5000;
		minDistance = 50;
		sampleStorageEnabled = true;
		maxStoredSamples = 1000;
		longAlarmDelay = 60000;
		yellowLimit = 50;
		orangeLimit = 70;
		redLimit = 90;
		// Read by ServerUrls.isAdsEnabled; on by default.
		enabled = true;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setServerUrlFormat(String serverUrlFormat)
	{
		this.serverUrlFormat = serverUrlFormat;
	}

	public void setServerCount(int serverCount)
	{
		// Redraws serverNumber at once, so a number left over from a larger count cannot exceed
		// the new one; a count below 1 makes that draw throw.
		this.serverCount = serverCount;
		owner.refreshServerNumber();
	}

	public void setMapServerUrl(String mapServerUrl)
	{
		this.mapServerUrl = mapServerUrl;
	}

	public void setCounter(int counter)
	{
		this.counter = counter;
	}

	public void setDataServerUrl(String dataServerUrl)
	{
		this.dataServerUrl = dataServerUrl;
	}

	public void setTicketInCounter(int ticketInCounter)
	{
		this.ticketInCounter = ticketInCounter;
	}

	public void setTicketInUrlFormat(String ticketInUrlFormat)
	{
		this.ticketInUrlFormat = ticketInUrlFormat;
	}

	public void setTicketOutCounter(int ticketOutCounter)
	{
		this.ticketOutCounter = ticketOutCounter;
	}

	public void setTicketOutUrlFormat(String ticketOutUrlFormat)
	{
		this.ticketOutUrlFormat = ticketOutUrlFormat;
	}
}
