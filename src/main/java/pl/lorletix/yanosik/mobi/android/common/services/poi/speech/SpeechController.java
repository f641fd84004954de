/*
 * Lets callers begin and end a speech-recognition session through two calls.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.speech;

public interface SpeechController {
	void start();

	void stop();
}
