/*
 * Static logging entry points. Every method body is empty, so calls from the other classes here
 * produce no output.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

public class Logger {

	private static String tag = "yanosik-test";

	public static void logInfo(String msg) {
	}

	public static void logWarning(String msg) {
	}

	public static void logError(String msg) {
	}

	public static void logException(Exception ex) {
	}

	public static void logException(String msg, Exception ex) {
	}

	public static void logException(String msg, Throwable ex) {
	}
}
