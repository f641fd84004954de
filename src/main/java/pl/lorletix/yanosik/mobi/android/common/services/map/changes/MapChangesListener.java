package pl.lorletix.yanosik.mobi.android.common.services.map.changes;

/**
 * Odbiera komunikaty z serwisu zgłaszania zmian w mapie.
 */
public interface MapChangesListener {
    /**
     * Wywoływane po otrzymaniu odpowiedzi serwera.
     */
    void onCleared();

    /**
     * Przyjmuje komunikat tekstowy.
     *
     * @param msg komunikat tekstowy
     */
    void onMessage(String msg);
}
