/*
 * Runs Android's SpeechRecognizer repeatedly until a spoken word triggers a VoiceCommands action,
 * then stops and notifies the listener. start() tears down any earlier recognizer and begins
 * free-form listening with partial results enabled. Both partial and final results are split into
 * words, and each word is passed to VoiceCommands.handleSpeech. A timeout or no-match error, and
 * final results without a command, restart listening. Other errors are only logged and do not
 * restart.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.speech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class VoiceRecognizer implements RecognitionListener, SpeechController {

	private Context context;
	private SpeechResultListener listener;
	/**
	 * Created lazily by getRecognizer() and set to null by stop(), so each session gets a fresh
	 * instance.
	 */
	private SpeechRecognizer recognizer;

	public VoiceRecognizer(Context context, SpeechResultListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void start() {
		startRecognition();
	}

	private void startRecognition() {
		Logger.logWarning("recognizeSpeechDirectly");
		// Destroys any previous recognizer first, so only one session listens; getRecognizer()
		// below then builds a new one.
		stop();
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		// Makes onPartialResults fire, so a command can take effect before the speaker finishes.
		intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
		SpeechRecognitionHelper.startListening(context, intent, this, getRecognizer());
	}

	@Override
	public void stop() {
		// getRecognizer() creates a recognizer when the field is null, so even when idle one is
		// made here and then stopped, cancelled and destroyed. Nulling the field afterwards forces
		// a fresh instance next time.
		if (getRecognizer() != null) {
			getRecognizer().stopListening();
			getRecognizer().cancel();
			getRecognizer().destroy();
		}
		recognizer = null;

	}

	@Override
	public void onReadyForSpeech(Bundle bundle) {
		Logger.logWarning("ready for speech " + bundle);
	}

	@Override
	public void onBeginningOfSpeech() {

	}

	@Override
	public void onRmsChanged(float v) {

	}

	@Override
	public void onBufferReceived(byte[] bytes) {

	}

	@Override
	public void onEndOfSpeech() {

	}

	@Override
	public void onError(int i) {
		// Silence or unrecognized speech is not treated as a failure: listening simply starts
		// again, which keeps the session alive until a command is heard.
		if (i == SpeechRecognizer.ERROR_SPEECH_TIMEOUT || i == SpeechRecognizer.ERROR_NO_MATCH) {
			Logger.logInfo("didn't recognize anything");
			startRecognition();
		} else {
			// Any other error ends the session without a retry and without calling the listener.
			Logger.logInfo("FAILED " + SpeechRecognitionHelper.getErrorText(i));
		}
	}

	@Override
	public void onPartialResults(Bundle bundle) {
		Logger.logInfo("partial results");
		// A false result is ignored here because final results still follow and decide whether to
		// restart.
		processResults(bundle);
	}

	@Override
	public void onEvent(int i, Bundle bundle) {

	}

	@Override
	public void onResults(Bundle bundle) {
		Logger.logInfo("full results");
		// Final results without a command restart listening. A command has already stopped the
		// recognizer and notified the listener inside processResults.
		if (!processResults(bundle)) {
			startRecognition();
		}
	}

	/**
	 * Walks the hypotheses in order and stops at the first word that triggers an action, so at
	 * most one action runs per call. For example, ["proszę anuluj", "zamknij"]: "proszę" matches
	 * nothing, "anuluj" triggers CANCEL, and "zamknij" is never checked. Returns false for a null
	 * bundle or one without results.
	 */
	private boolean processResults(Bundle bundle) {
		boolean finalResult = false;
		if (bundle != null && bundle.containsKey(SpeechRecognizer.RESULTS_RECOGNITION)) {
			ArrayList<String> results = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
			for (String res : results) {
				Logger.logInfo(" - " + res);
				boolean actionMade = false;
				// Splits on single spaces so each token is matched on its own.
				for (String word : res.split(" ")) {
					actionMade = VoiceCommands.handleSpeech(word);
					if (actionMade) {
						break;
					}
				}
				if (actionMade) {
					finalResult = true;
					break;
				}
			}
		}
		if (finalResult) {
			// Releases the recognizer before notifying, so a listener that restarts recognition
			// starts from a clean state.
			stop();
			listener.onResult(true);
		}
		return finalResult;
	}

	/**
	 * Lazily creates the recognizer for the stored context; callers always get a non-null
	 * instance.
	 */
	private SpeechRecognizer getRecognizer() {
		if (recognizer == null) {
			recognizer = SpeechRecognizer.createSpeechRecognizer(context);
		}
		return recognizer;
	}
}
