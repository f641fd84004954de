package pl.lorletix.yanosik.mobi.android.common.services.track;

/**
 * The three states of the track recording service, from not started to recording.
 */
public enum TrackState {

	/**
	 * Servis rejestrowania trasy uruchomiony ale trasa nie jeszcze rozpoczęta
	 */
	WAITING,
	/**
	 * Servis rejestrowania trasy uruchomiony i trasa jest aktualnie
	 * rejestrowana
	 */
	ACTIVE,
	/**
	 * Servis rejestrowania trasy nie jest uruchomiony
	 */
	INACTIVE

}
