/*
 * Receives a single success flag once recognition has produced an outcome.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.speech;

public interface SpeechResultListener {
	void onResult(boolean success);
}
