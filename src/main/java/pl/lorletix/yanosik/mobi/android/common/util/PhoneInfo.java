/*
 * Gathers device and app details from Build constants, the telephony service, screen metrics and
 * the application context. getDeviceInfo joins these into one slash-separated string, with
 * getPhoneInfo and getScreenInfo supplying its last parts. getManufacturer and getAppLabel fall
 * back to "unknown" or an empty string when their lookup fails.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;

public final class PhoneInfo {

	public static String getDeviceInfo() {
		String deviceInfo = "Android";

		try {
			// The variable is assigned only after the whole expression is built, so any exception
			// leaves just "Android". The telephony part adds its own slashes, e.g.
			// Android/maker/model/release/sdk/id/line/operator/type/serial/WxH, so the number of
			// segments is not fixed.
			deviceInfo = deviceInfo + "/" + Build.MANUFACTURER
					+ "/" + Build.MODEL
					+ "/" + Build.VERSION.RELEASE
					+ "/" + Build.VERSION.SDK_INT
					+ "/" + PhoneInfo.getPhoneInfo()
					+ "/" + PhoneInfo.getScreenInfo();

		} catch (Exception ex) {
			Logger.logException(ex);
		}

		return deviceInfo;
	}

	public static String getManufacturer() {
		String manufacturer = "unknown";

		try {
			manufacturer = Build.MANUFACTURER;
		} catch (Exception e) {
			Logger.logException(e);
		}

		return manufacturer;
	}

	private static String getPhoneInfo() {
		String deviceInfo = "";

		try {
			TelephonyManager tm = (TelephonyManager) YanosikApplication
					.getAppContext()
					.getSystemService(Context.TELEPHONY_SERVICE);
			deviceInfo = "";
			// Each += finishes before the next call. An exception partway through therefore
			// returns the fields gathered so far, such as only the device id and a slash. Null
			// values are appended as the text null.
			deviceInfo += tm.getDeviceId() + "/";
			deviceInfo += tm.getLine1Number() + "/";
			deviceInfo += tm.getNetworkOperatorName() + "/";
			deviceInfo += tm.getNetworkType() + "/";
			deviceInfo += tm.getSimSerialNumber();
		} catch (Exception e) {
			Logger.logException(
					"PhoneInfoUtil.getTelephonyInfo() -> getDeviceId", e);
		}

		return deviceInfo;
	}

	private static String getScreenInfo() {
		return ScreenMetrics.getWidth() + "x" + ScreenMetrics.getHeight();
	}

	public static String getCurrentLocale() {
		Locale currentLocale = YanosikApplication.getAppContext().getResources()
				.getConfiguration().locale;
		// Only the language is returned, lowercased with the locale's own rules. The variant is
		// read just for the log message.
		String languageCode = currentLocale.getLanguage().toLowerCase(
				currentLocale);
		String variant = currentLocale.getVariant().toLowerCase(currentLocale);

		Logger.logInfo(String.format(
				"PhoneInfoUtil.getCurrentLocale() -> Language code: %1$s, " +
						"variant: %2$s", languageCode, variant));

		return languageCode;
	}

	public static String getAppLabel(String packageName) {
		PackageManager pm = YanosikApplication.getAppContext()
				.getPackageManager();
		ApplicationInfo ai;
		try {
			ai = pm.getApplicationInfo(packageName, 0);
		} catch (final PackageManager.NameNotFoundException e) {
			Logger.logException(e);
			ai = null;
		}

		// An unknown package name yields an empty label instead of an exception.
		return ai != null ? pm.getApplicationLabel(ai).toString() : "";
	}
}
