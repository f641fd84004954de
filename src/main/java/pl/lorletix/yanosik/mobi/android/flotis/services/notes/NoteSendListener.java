package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

/**
 * Interfejs informujący o zakończeniu wysyłki.
 */
public interface NoteSendListener {

    /**
     * Wywoływana, gdy pojawi się potrzeba zaprezentowania błędu
     *
     * @param error Komunikat błędu
     */
    void showError(String error);

    /**
     * Ustawia, czy trwa proces wysyłania.
     *
     * @param pending true, jeśli wysyłanie w toku
     */
    void setPending(boolean pending, String message, boolean isWaiting);

    /**
     * Wywoływana, gdy wysyłka notatki została zakończona.
     */
    void onCompleted();
}
