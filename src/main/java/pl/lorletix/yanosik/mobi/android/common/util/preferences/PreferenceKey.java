package pl.lorletix.yanosik.mobi.android.common.util.preferences;

import pl.lorletix.yanosik.mobi.android.common.util.AudioStream;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenOrientation;

/**
 * Definicja kluczy wartości zapisywanych w preferencjach aplikacji.
 */
public enum PreferenceKey {

    /**
     * Domyślna orientacja aplikacji.
     */
    APP_ORIENTATION_TYPE(ScreenOrientation.AUTO.getValue()),

    /**
     * Klucz informujący o tym, czy aplikacja ma się wyłączać po wyjściu.
     */
    APP_CLOSE_WITHOUT(false),

    /**
     * Klucz informujący o tym, czy aplikacja ma próbować oszczędzać baterie.
     */
    APP_SAVE_BATTERY(false),

    /**
     * Klucz definiujący, czy aplikacja ma startować z rozruchem telefonu
     */
    APP_AUTO_RUN(false),

    /**
     * Klucz informujący o tym, czy aplikacja ma pilnować czy użytkownik jedzie.
     */
    APP_DRIVE_DETECT(false),

    /**
     * Klucz informujący o tym pierwsze uruchomienie aplikacji, czy musi się sama
     * zainicjalizować i zapamiętać pewne ustawienia.
     */
    APP_CAN_INITIALIZE(false),

    /**
     * Klucz informujący że aplikacja działa w tle.
     */
    APP_BACKGROUND(false),

    /**
     * Klucz informujący o kolorze ikon.
     */
    APP_ICON_COLOR_SCHEME(0),

    /**
     * Wybrany język interfejsu aplikacji.
     */
    APP_LANGUAGE(false),

    /**
     * Wybrany domyślny ekran aplikacji.
     */
    APP_DEFAULT_SCREEN(0),

    /**
     * Flaga informująca czy w aplikacji wystartowała Activity.
     */
    APP_ACTIVITY_STARTED(false),

    /**
     * Klucz informujący o trybie wyświetlania zestawu kolorów ekranu.
     */
    SCREEN_MODE(0),

    /**
     * Klucz informujący, czy użytkownik wybrał powiadomienie o informacjach o POI.
     */
    SCREEN_PART_DIM_SHINE_POI(true),

    /**
     * Klucz informujący, czy użytkownik wybrał powiadomienie o informacjach o nawigacji.
     */
    SCREEN_PART_DIM_SHINE_NAVI(true),

    /**
     * Switch okienka instruktaży aplikacji po uruchomieniu mapy
     */
    TUTORIAL_SHOWED(false),

    /**
     * Notatka o tym, że można w ustawieniach ustawić zapamiętywanie pozycji GPS - QuickPOI
     */
    NOTE_GPS_SAVE_ALERT(true),

    /**
     * Klucz informujący o zestawie kolorów używanych przez mapę.
     */
    MAP_COLOR_SCHEME(0),

    /**
     * Typ mapy dokładna (P) (true), względna (H) (false)
     */
    MAP_TYPE_VECTOR(true),

    /**
     * Klucz informujący o tym czy mapa ma być zawsze w trybie pełnoekranowym.
     */
    MAP_FULL_SCREEN(false),

    /**
     * Klucz informujący o tym, czy mapa ma się automatycznie zoomować.
     */
    MAP_AUTO_ZOOM(true),

    /**
     * Klucz informujący o tym, czy mapa ma się przełączać automatycznie w tryb nawigacji.
     */
    MAP_AUTO_MODE(true),

    /**
     * Klucz informujący o trybie automatycznego powrotu do nawigacji
     */
    MAP_AUTO_MODE_TYPE(0),

    /**
     * Klucz informujący o tym, czy mapa ma się osobno zoomować i samodzielnie przesuwać.
     */
    MAP_AUTO_CENTER(true),

    /**
     * Flaga informujaca o tym, czy podać fabryczne marginesy mapy
     */
    MAP_BUTTON_MARGIN(false),

    /**
     * Czy mapa ma usunąć wszystkie pliki ktores do tej pory pobrala.
     */
    MAP_DELETE_DATA_FILES_RESUME(false),

    /**
     * Czy pokazywać kolory na mapie związane z wyświetlaniem korków i zamknięć dróg na mapie.
     */
    MAP_TRAFFIC_COLOR(true),

    /**
     * Klucz informujący o typie preferencji podczas wyznaczania trasy.
     */
    NAVI_ROUTE_TYPE(1),

    /**
     * Klucz informujący o tym, czy wyznaczana trasa ma unikać płatnych.
     */
    NAVI_TOLL(true),

    /**
     * Klucz informujący o tym, czy wyznaczana trasa ma unikać promów.
     */
    NAVI_FERRY(true),

    /**
     * Klucz informujący o tym, czy wyznaczana trasa ma unikać autostrad.
     */
    NAVI_HIGHWAYS(true),

    /**
     * Klucz informujący o tym, czy odtwarzane mają być komunikaty głosowe nawigacji.
     */
    NAVI_VOICE_MESSAGE(true),

    /**
     * Klucz informujący o ostatnio przeszukiwanym mieście.
     */
    NAVI_LAST_CITY_NAME(false),

    /**
     * Klucz informujący o tym, czy ma się pokazywać informacja o najbliższych korkach w czasie nawigacji.
     */
    NAVI_SHOW_TRAFFIC_WHEN_NAVI(false),

    /**
     * Klucz informujący o tym, czy nawigacja ma się prezentować w formie czasu dojazdu, czy przewidywanej godziny dojazdu.
     */
    NAVI_TIME_MODE(0),

    /**
     * Klucz informujący o tym, czy którym kanale ma być odgrywany dźwięk instrukcji nawigacji.
     */
    SOUND_STREAM_AUDIO_CHANNEL(AudioStream.MUSIC.getValue()),

    /**
     * Klucz informujący o tym, czy odgrywany ma być dźwięk poi.
     */
    SOUND_POI_BEEP(true),

    /**
     * Klucz informujący o tym, czy odgrywany ma być podwójny dźwięk poi.
     */
    SOUND_POI_DOUBLE_BEEP(true),

    /**
     * Klucz informujący o tym, czy odgrywany ma być dźwięk błędu połączenia GPRS.
     */
    SOUND_CONNECTION_ERROR(false),

    /**
     * Klucz informujący o tym, czy odgrywany ma być dźwięk braku GPS.
     */
    SOUND_NO_GPS(false),

    /**
     * Czy dany profil bluetooth ma przekazywać informacje mowe z aplikacji do auto.
     */
    BLUETOOTH_SOUND(false),

    /**
     * Debug mode
     */
    DEVELOPER_GUNSHOT(false),

    /**
     * Dzwiek
     */
    DEVELOPER_SOUND_OFF(false),

    /**
     * Klucz informujący który rodzaj komunikatów jest wyświetlany na tablicy.
     */
    DEVELOPER_MESSAGE_TYPE(false),

    /**
     * Symulator lokalizacji.
     */
    DEVELOPER_SIMULATOR(false),

    /**
     * Klucz informujący o tym, czy ma zostać pokazana grupa 1 w menu.
     */
    MENU_GROUP_1(true),

    /**
     * Klucz informujący o tym, czy ma zostać pokazana grupa 2 w menu.
     */
    MENU_GROUP_2(true),

    /**
     * Klucz informujący o tym, czy ma zostać pokazana grupa 3 w menu.
     */
    MENU_GROUP_3(false),

    /**
     * Klucz wskazujący na fakt istnienia konta użytkownika w portalu.
     */
    PORTAL_ACCOUNT_EXISTS(false),

    /**
     * Klucz informujący o czasie losowania ankiety oceny.
     */
    USER_RATING_TIMESTAMP(0),

    /**
     * Klucz przechowujący ocenę użytkownika.
     */
    USER_RATING(0),

    /**
     * Informuje czy użytkownik jest zalogowany.
     */
    IS_USER_LOGGED_IN(false),

    /**
     * Declared with a boolean, so its default is false and isIntDefault() is false.
     */
    USER_ORLEN(false),

    /**
     * Informacja informujaca o tym czy aplikacja ma pierwszy raz odnotować ściagniecie konfiguracji
     */
    STATISTICS_DOWNLOADED(false),

    /**
     * Klucz pozwalający na właczenie podpowiedzi kontekstowej ekranu startowego.
     */
    SHOW_CONTEXT_HELP_START_SCREEN(true),

    /**
     * Klucz opisujący pozycję notyfikacji poi względem osi X.
     */
    NOTIFY_X(-1),

    /**
     * Klucz opisujący pozycję notyfikacji poi względem osi Y.
     */
    NOTIFY_Y(-1),

    /**
     * Flaga określająca czy użytkownik skorzystał z opcji przesuwania okna pop-up o kierunek i fotoradary
     */
    NOTIFY_VIEW(true),

    /**
     * Pozycja pop-up'a względem statusbar'a
     */
    NOTIFY_POSITION(0),

    /**
     * Tryb wyświetlania pop-upa.
     */
    NOTIFY_MODE(0),

    /**
     * Flaga zwiazana z automatycznym zamknieciem deski rozdzielczej
     */
    DASHBOARD_AUTO_CLOSED(false),

    /**
     * Klucz zawierający czas aktualizacji bazy danych biznesowych klienetów
     */
    BIZNES_CUSTOMERS_UPDATE_TIME(-1);

    /**
     * Stored values are keyed by constant name, not by ordinal, so constants can be reordered
     * safely. Each constructor sets only the default of its own type. The other default field
     * keeps Java's initial value, false or 0.
     */
    private boolean defaultBoolean;
    private boolean flagValue;
    private int defaultInt;
    private long defaultLong;
    /**
     * True for keys declared with an int and false for keys declared with a boolean. It tells
     * callers which default getter carries a meaningful value.
     */
    private boolean intDefaultFlag;


    /**
     * Boolean-valued key. defaultInt stays 0 and intDefaultFlag is false.
     */
    private PreferenceKey(boolean defaultvalue) {
        this.defaultBoolean = defaultvalue;
        this.intDefaultFlag = false;
    }

    /**
     * Int-valued key, including the -1 defaults of NOTIFY_X, NOTIFY_Y and
     * BIZNES_CUSTOMERS_UPDATE_TIME. The getValue() results of ScreenOrientation and AudioStream
     * are passed here too, so they must fit in an int. defaultBoolean stays false.
     */
    private PreferenceKey(int defaultValue) {
        this.defaultInt = defaultValue;
        this.intDefaultFlag = true;
    }

    /**
     * @return Zwraca domyślną wartość logiczną dla dopowiedniego klucza.
     */
    public boolean getDefaultBoolean() {
        // Meaningful only when isIntDefault() is false. For int keys it returns false.
        return defaultBoolean;
    }

    /**
     * @return Zwraca domyślną wartość całkowitoliczbową dla dopowiedniego klucza.
     */
    public int getDefaultInt() {
        // Meaningful only when isIntDefault() is true. For boolean keys it returns 0.
        return defaultInt;
    }

    /**
     * @return Zwraca domyślną wartość długą dla dopowiedniego klucza.
     */
    public long getDefaultLong() {
        return defaultLong;
    }

    /**
     * @return Zwraca true jeśli wartość domyślna klucza jest wartością całkowitoliczbową.
     */
    public boolean isIntDefault() {
        // Use this to choose between getDefaultInt() and getDefaultBoolean() for a key whose type
        // is not known in advance.
        return intDefaultFlag;
    }

    /**
     * @return Zwraca flagę dla danego klucza.
     */
    public boolean getFlagValue() {
        return flagValue;
    }

}
