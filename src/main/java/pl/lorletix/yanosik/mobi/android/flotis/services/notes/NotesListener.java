package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import android.location.Location;

/**
 * Interfejs nasłuchu na zapisywanie
 */
public interface NotesListener {

    /**
     * Wywoływana, gdy notatka zostaje zapisana.
     */
    void onNoteSaved();


    /**
     * Wywoływana, gdy FLOTIS dostał lokalizację
     */

    void onLocationChanged(Location location);

    /**
     * Wywoływana, gdy pojawi się potrzeba zaprezentowania błędu
     *
     * @param error Komunikat błędu
     */
    void showError(String error);

    /**
     * Ustawia, czy trwa proces zapisywania.
     *
     * @param pending true, jeśli zapisywanie w toku
     */
    void setPending(boolean pending, String massage, boolean isWaitingForPlace);
}
