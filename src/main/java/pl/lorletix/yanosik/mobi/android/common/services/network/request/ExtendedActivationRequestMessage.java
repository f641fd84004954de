/*
 * Builds an extended activation request sent over SOCKET_KAFKA. The constructor captures the app
 * version code, a slash-separated user agent and the manufacturer from PhoneInfo. The caller may
 * set country code, device ID and timestamp before createProtobufObject copies all six values into
 * an ExtendedActivationRequest builder. Unlike ActivationRequestMessage, every field is set
 * without any emptiness check.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ExtendedActivationRequest;
import pl.lorletix.protocol.messages.ExtendedActivationRequestBuilder;
import pl.lorletix.yanosik.mobi.android.common.AppInfo;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.PhoneInfo;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenMetrics;

public class ExtendedActivationRequestMessage extends RequestMessage {

	private int appVersionId;
	private String userAgent;
	/**
	 * Defaults to PL, and the constructor does not replace it, so only setCountryCode changes it.
	 */
	private String countryCode = "PL";
	/**
	 * Filled from PhoneInfo.getManufacturer() in the constructor.
	 */
	private String deviceModel;
	private String deviceId = "";
	/**
	 * Stays 0 unless setTimestamp is called, and then 0 is what gets sent.
	 */
	private long timestamp;

	public ExtendedActivationRequestMessage() {
		setCommunicationType(ConnectionType.SOCKET_KAFKA);
		appVersionId = AppInfo.versionCode;
		userAgent = buildUserAgent();
		deviceModel = PhoneInfo.getManufacturer();
	}

	@Override
	public dz createProtobufObject() {
		ExtendedActivationRequestBuilder activationRequest = ExtendedActivationRequest.newBuilder();

		activationRequest.setAppVersionId(appVersionId);

		activationRequest.setDeviceModel(deviceModel);

		activationRequest.setUserAgent(userAgent);

		activationRequest.setCountryCode(countryCode);

		activationRequest.setTimestamp(timestamp);

		activationRequest.setDeviceId(deviceId);

		return activationRequest.build();
	}

	/**
	 * Uses the same layout as the user agent in ActivationRequestMessage, except that the SDK
	 * segment comes from Build.VERSION.SDK. If the concatenation throws, only "Android" is kept,
	 * because += assigns after the full right side has been evaluated.
	 */
	private String buildUserAgent() {

		String userAgent = "Android";

		try {
			userAgent += "/" + android.os.Build.MANUFACTURER + "/" + android.os.Build.MODEL + "/" + android.os.Build.VERSION.RELEASE + "/" + android.os.Build.VERSION.SDK + "/" + buildDeviceInfo()
					+ "/" + getScreenResolution();

		} catch (Exception e) {
			Logger.logException(e);
		}

		return userAgent;
	}

	/**
	 * Joins five telephony values with slashes. If a call throws, it logs the exception and
	 * returns whatever was appended before the failing call.
	 */
	private String buildDeviceInfo() {
		String message = "";

		try {
			TelephonyManager tManager = (TelephonyManager) YanosikApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);

			message += tManager.getDeviceId() + "/";
			message += tManager.getLine1Number() + "/";
			message += tManager.getNetworkOperatorName() + "/";
			message += tManager.getNetworkType() + "/";
			message += tManager.getSimSerialNumber();
		} catch (Exception e) {
			Logger.logException(e);
		}

		return message;
	}

	private String getScreenResolution() {
		return ScreenMetrics.getWidth() + "x" + ScreenMetrics.getHeight();
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
