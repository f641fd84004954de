/*
 * Lists the commands a spoken word can trigger; UNKNOWN means no keyword matched.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.speech;

public enum SpeechAction {
	CONFIRM, CANCEL, CLOSE, UNKNOWN
}
