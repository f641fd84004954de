/*
 * Thin helpers around android.speech.SpeechRecognizer. startListening starts a session only when
 * the device reports a recognition service; otherwise it logs and returns without calling the
 * listener, so the caller gets no onError. getErrorText maps the SpeechRecognizer error constants
 * to short English texts for logging.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.speech;

import android.content.Context;
import android.content.Intent;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Starts a recognizer session and describes recognizer error codes for the log.
 */
public class SpeechRecognitionHelper {

	/**
	 * Attaches the listener and starts listening when the device offers speech recognition.
	 */
	public static void startListening(Context context, Intent intent, RecognitionListener listener, SpeechRecognizer recognizer) {
		if (SpeechRecognizer.isRecognitionAvailable(context)) {
			// The listener is attached before startListening, so every callback of the new session
			// reaches it.
			recognizer.setRecognitionListener(listener);
			recognizer.startListening(intent);
		} else {
			Logger.logWarning("SpeechRecognitionHelper - recognition not available");
		}
	}

	public static String getErrorText(int errorCode) {
		switch (errorCode) {
			case SpeechRecognizer.ERROR_AUDIO:
				return "Audio recording error";
			case SpeechRecognizer.ERROR_CLIENT:
				return "Client side error";
			case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
				return "Insufficient permissions";
			case SpeechRecognizer.ERROR_NETWORK:
				return "Network error";
			case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
				return "Network timeout";
			case SpeechRecognizer.ERROR_NO_MATCH:
				return "No match";
			case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
				return "Recognition service busy";
			case SpeechRecognizer.ERROR_SERVER:
				return "Error from server";
			case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
				return "No speech input";
			default:
				// Codes outside the listed constants fall through here: 42 gives "Unknown error
				// 42".
				return "Unknown error " + errorCode;
		}
	}
}
