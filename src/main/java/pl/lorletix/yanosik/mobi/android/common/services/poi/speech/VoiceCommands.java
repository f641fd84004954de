/*
 * Turns one recognized word into a POI command by substring-matching it against fixed keyword
 * lists. If a keyword matches, the normal POI type is refreshed, enabled or disabled through
 * PoiManager. The boolean result tells the caller whether to keep trying further words.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.speech;

import java.util.HashMap;
import java.util.Map;

import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class VoiceCommands {

	/**
	 * Keyword lists per action; a HashMap keeps no fixed order, so the order in which the actions
	 * are checked is unspecified.
	 */
	private static HashMap<SpeechAction, String[]> actionWords = new HashMap<>();

	static {
		actionWords.put(SpeechAction.CONFIRM, new String[]{"potwierdź", "zatwierdź", "potwierdzam"});
		actionWords.put(SpeechAction.CANCEL, new String[]{"odwołaj", "anuluj", "odwołuje", "odwołuję"});
		actionWords.put(SpeechAction.CLOSE, new String[]{"zamknij", "wyłącz", "wstecz", "zakończ", "zakońc"});
	}

	public static boolean handleSpeech(String res) {
		Logger.logInfo(" makeAction - " + res);

		// Stays UNKNOWN when no keyword occurs. When keywords of several actions occur, the last
		// one matched in the map's iteration order wins.
		SpeechAction action = SpeechAction.UNKNOWN;
		for (Map.Entry<SpeechAction, String[]> entry : actionWords.entrySet()) {
			for (String word : entry.getValue()) {
				// This is a substring test, so inflected forms also match. For example,
				// "zakończyć" contains "zakońc" and maps to CLOSE. A null argument throws
				// NullPointerException here.
				if (res.contains(word)) {
					action = entry.getKey();
				}
			}
		}
		// Only a matched action returns true; UNKNOWN returns false, so the caller goes on to the
		// next word.
		boolean actionMade = false;
		if (action == SpeechAction.CLOSE) {
			PoiManager.refreshPoiType(PoiAnalyzerType.NORMAL_POI);
			actionMade = true;
		} else if (action == SpeechAction.CONFIRM) {
			PoiManager.enablePoiType(PoiAnalyzerType.NORMAL_POI);
			actionMade = true;
		} else if (action == SpeechAction.CANCEL) {
			PoiManager.disablePoiType(PoiAnalyzerType.NORMAL_POI);
			actionMade = true;
		}
		return actionMade;
	}
}
