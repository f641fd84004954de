/*
 * Lets the user report a POI by voice from an Activity. startVoiceRecognition checks for GPS and a
 * speech recognizer, captures the last location, and launches the system recognizer; the Activity
 * must forward its onActivityResult here. Recognized phrases go through PoiTypeMatcher. A known
 * type is passed with the captured position to PoiNotifier, while an unknown one shows a toast
 * with the top phrase and logs every phrase.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.widget.Toast;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.sound.SoundManager;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.Sounds;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

public class VoicePoiNotifier {

	/**
	 * Tags the recognizer request so onActivityResult ignores results of other requests from the
	 * same Activity.
	 */
	private static final int VOICE_RECOGNITION_REQUEST_CODE = 735;
	
	private Activity activity;

	/**
	 * Captured when recognition starts, so the report uses where the user was when speaking, not
	 * where they are when the result comes back.
	 */
	private GpsPosition locationModel;

	public VoicePoiNotifier(Activity activity) {
		this.activity = activity;
		
		// zapamietaj, czy rozpoznawanie glosu jest dostepne,
		// tak, zeby potem od razu pokazac odpowiedni komunikat
		recognitionAvailable = isRecognitionAvailable(activity);;
	}
	
	
	// rozpocznij nasluch
	public void startVoiceRecognition() {
		if ( ! isGpsActive() ) {
			// brak GPS
			showToast(StringResources.no_gps_signal);
		} else if ( ! recognitionAvailable) {
			// rozpoznawanie mowy nie jest dostępne
			showToast(StringResources.voice_recognition_no_service);
		} else {
			// uruchom rozpoznawanie
			locationModel = new GpsPosition(LocationServiceControl.lastLocation);
			// Launch failures are only logged; the user sees no message.
			try {
				String prompt = activity.getString(StringResources.voice_recognition_poi_type);
				Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
				intent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
				activity.startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
			}
			catch (Exception ex) {
		    	Logger.logException(ex);
			}
		}
	}
	
	// obsłuż wynik
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled recognition and other request codes are ignored.
		if ( requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == Activity.RESULT_OK ) {
		    List<String> phrases = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
		    if (phrases.size() > 0) {
		        handleRecognizedPhrases(phrases);
		    }
		}
	}
	
	// rozpoznaj rodzaj POI
	private void handleRecognizedPhrases(List<String> phrases) {
		if (phrases != null) {
			PoiType type = PoiTypeMatcher.matchPoiType(phrases);
        	
        	// List.contains needs a whole phrase equal to "bagiety", unlike the substring matching
        	// of the keyword lists; when it matches, it overrides the matcher's result with
        	// SPEED_CONTROL.
        	if (phrases.contains("bagiety"))
        		type = PoiType.SPEED_CONTROL;
			
			if (type == PoiType.UNKNOWN) {
				// nie znam takiego -> wyświetl komunikat i zaloguj słowa
				showToast(String.format(activity.getString(StringResources.voice_recognition_unknown_poi), phrases.get(0)));
				playKeywordSound(phrases);
			} else {
				// znam -> przekaż dalej
				Logger.logInfo("VoicePoiNotify - parseResutl - SUCCESS: "+type);
				PoiNotifier.showNotification(activity, locationModel, type);
			}
		}
	}

	
	private boolean recognitionAvailable;
	
	// sprawdz dostępność
	private static boolean isRecognitionAvailable(Activity activity)  {
		try {
			PackageManager pm = activity.getPackageManager();
			List<ResolveInfo> activities = pm.queryIntentActivities(
		            new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
			// No activity resolving ACTION_RECOGNIZE_SPEECH means no recognizer. An exception from
			// the query also counts as unavailable.
			if (activities.size() == 0) {
				return false;
			}
			return true;
		} catch (Exception ex) {
			Logger.logException(ex);
		}
		return false;
	}
	

	
	
	// sprawdz, czy GPS jest aktywny
	private static boolean isGpsActive() {
		// Only ACTIVE counts; any other status blocks recognition.
		return LocationServiceControl.status == LocationStatus.ACTIVE;
	}
	
	// Toast
	private void showToast(int resourceId) {
		Toast.makeText(activity, resourceId, Toast.LENGTH_LONG).show();	
	}
	private void showToast(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();	
	}
	
	// dźwięk
	private void playKeywordSound(List<String> phrases) {
		// Each phrase is logged as a warning, and one exact word also plays a sound. Exceptions
		// are swallowed, so a logging or sound failure cannot break result handling.
		try {
			for (String word : phrases) {
				Logger.logWarning("VoicePoiNotify - ACTION_RECOGNIZE_SPEECH: "+word);
				
				if (word.equals("kurwa"))
					SoundManager.playResource(Sounds.gunshot);
			}
		} catch (Exception ex) {
		}
	}
}
