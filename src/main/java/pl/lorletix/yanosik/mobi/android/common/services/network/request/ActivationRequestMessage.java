/*
 * Builds an activation request. The constructor captures the app version code, a slash-separated
 * user agent and the language code. createProtobufObject then copies these values into an
 * ActivationRequest builder. The user agent is built from build properties, telephony values and
 * the screen size. The six device fields are added to the request only when they are not empty
 * strings.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ActivationRequest;
import pl.lorletix.protocol.messages.ActivationRequestBuilder;
import pl.lorletix.yanosik.mobi.android.common.AppInfo;
import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenMetrics;

public class ActivationRequestMessage extends RequestMessage {

	private int appVersionId;
	private String userAgent;
	private String countryCode = "PL";
	private String imei = "";
	private String phoneNumber = "";
	private String operatorName = "";
	private String networkType = "";
	private String simSerial = "";
	private String deviceName = "";

	/**
	 * Resets every device field to an empty string, which keeps each one out of the request. It
	 * also replaces the "PL" default with LanguageManager.getLanguage2().
	 */
	public ActivationRequestMessage() {
		imei = "";
		phoneNumber = "";
		operatorName = "";
		simSerial = "";
		networkType = "";
		deviceName = "";
		appVersionId = AppInfo.versionCode;
		userAgent = buildUserAgent();
		countryCode = LanguageManager.getLanguage2();
	}

	@Override
	public dz createProtobufObject() {
		ActivationRequestBuilder activationRequest = ActivationRequest.newBuilder();

		activationRequest.setAppVersionId(appVersionId);
		activationRequest.setUserAgent(userAgent);
		activationRequest.setCountryCode(countryCode);

		// An empty string marks a field as absent, so its setter is skipped and the builder never
		// receives that field.
		if (!imei.equals("")) {
			activationRequest.setImei(imei);
		}
		if (!phoneNumber.equals("")) {
			activationRequest.setPhoneNumber(phoneNumber);
		}
		if (!operatorName.equals("")) {
			activationRequest.setOperatorName(operatorName);
		}
		if (!networkType.equals("")) {
			activationRequest.setNetworkType(networkType);
		}
		if (!simSerial.equals("")) {
			activationRequest.setSimSerial(simSerial);
		}
		if (!deviceName.equals("")) {
			activationRequest.setDeviceName(deviceName);
		}

		return activationRequest.build();
	}

	/**
	 * Produces Android/manufacturer/model/release/sdkInt/deviceInfo/WxH, for example
	 * Android/Acme/X1/9/28/ followed by five telephony segments and then /1080x1920. If the
	 * right-hand side throws, the result is just "Android", because += assigns only after the
	 * whole concatenation has succeeded.
	 */
	private String buildUserAgent() {

		String userAgent = "Android";

		try {
			userAgent += "/" + android.os.Build.MANUFACTURER + "/" + android.os.Build.MODEL + "/" + android.os.Build.VERSION.RELEASE + "/"
					+ android.os.Build.VERSION.SDK_INT + "/" + buildDeviceInfo() + "/" + getScreenResolution();

		} catch (Exception e) {
			Logger.logException(e);
		}

		return userAgent;
	}

	/**
	 * Joins device ID, line-1 number, operator name, numeric network type and SIM serial with
	 * slashes. A null result shows up as the text "null". If a call throws, the exception is
	 * logged and the segments appended before it are returned, which may be an empty string.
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
			Logger.logException("_ActivationMessage -> getDeviceId", e);
		}

		return message;
	}

	/**
	 * For example, a width of 720 and a height of 1280 give 720x1280.
	 */
	private String getScreenResolution() {
		return ScreenMetrics.getWidth() + "x" + ScreenMetrics.getHeight();
	}

	/**
	 * Overrides the language-derived code set in the constructor; it must be called before
	 * createProtobufObject to take effect.
	 */
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
}
