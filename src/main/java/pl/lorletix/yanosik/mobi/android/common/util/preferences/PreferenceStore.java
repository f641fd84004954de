package pl.lorletix.yanosik.mobi.android.common.util.preferences;

import android.content.SharedPreferences;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;

/**
 * Klasa udostępniająca funkcjonalności obsługi preferencji. Pozwala na obsługę z poziomu statycznego.
 */
public class PreferenceStore {

    /**
     * @param prefkey Klucz wartości logicznej
     * @return Zwraca wartość logiczną dla podanego klucza. Jeśli wartości nie ma to zwraca wartość domyślną.
     */
    public static boolean getBoolean(PreferenceKey prefkey) {
        // Falls back to the key's boolean default, which is false for keys declared with an int.
        return getBoolean(prefkey, prefkey.getDefaultBoolean());
    }

    /**
     * @param prefkey      Klucz wartości logicznej
     * @param defaultvalue Wartość domyślna
     * @return Zwraca wartość logiczną dla podanego klucza. Jeśli wartości nie ma to zwraca wartość domyślną.
     */
    public static boolean getBoolean(PreferenceKey prefkey, boolean defaultvalue) {
        return preferences().getBoolean(keyName(prefkey), defaultvalue);
    }

    /**
     * @param prefkey Klucz wartości logicznej
     * @param value   Wartość logiczna
     */
    public static void putBoolean(PreferenceKey prefkey, boolean value) {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putBoolean(keyName(prefkey), value);
        // commit() writes synchronously on the calling thread. Its result is ignored.
        editor.commit();
    }

    /**
     * @param prefkey Klucz wartości całkowitoliczbowej
     * @return Zwraca wartość całkowitoliczbową dla podanego klucza. Jeśli wartości nie ma to zwraca wartość domyślną.
     */
    public static int getInt(PreferenceKey prefkey) {
        // Falls back to defaultInt, which is 0 for keys declared with a boolean. Reading a key
        // with a getter of a different type than it was stored with throws ClassCastException.
        return preferences().getInt(keyName(prefkey), prefkey.getDefaultInt());
    }


    /**
     * @param prefkey      Klucz wartości całkowitoliczbowej
     * @param defaultvalue Wartość domyślna
     * @return Zwraca wartość całkowitoliczbową dla podanego klucza. Jeśli wartości nie ma to zwraca wartość domyślną.
     */
    public static int getInt(PreferenceKey prefkey, int defaultvalue) {
        // The caller's default replaces the key's own default.
        return preferences().getInt(keyName(prefkey), defaultvalue);
    }

    /**
     * @param prefkey Klucz wartości całkowitoliczbowej
     * @param value   Wartość całkowitoliczbowa
     */
    public static void putInt(PreferenceKey prefkey, int value) {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putInt(keyName(prefkey), value);
        editor.commit();
    }

    /**
     * @param prefkey Klucz wartości długiej
     * @return Zwraca wartość długą dla podanego klucza. Jeśli wartości nie ma to zwraca wartość domyślną.
     */
    public static long getLong(PreferenceKey prefkey) {
        return preferences().getLong(keyName(prefkey), prefkey.getDefaultLong());
    }

    /**
     * @param prefkey Klucz wartości długiej
     * @param value   Wartość długa
     */
    public static void putLong(PreferenceKey prefkey, long value) {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putLong(keyName(prefkey), value);
        editor.commit();
    }

    /**
     * @param prefkey Klucz preferencji
     * @return Zwraca true jeśli preferencja o określonym kluczu istnieje, w przeciwnym wypadku zwraca false.
     */
    public static boolean contains(PreferenceKey prefkey) {
        // True only if a value was stored under the key. Declared defaults do not count.
        return preferences().contains(keyName(prefkey));
    }

    /**
     * The stored key is the enum constant's name. Renaming a PreferenceKey constant therefore
     * loses values saved under the old name.
     */
    private static String keyName(PreferenceKey prefkey) {
        return prefkey.toString();
    }

    private static SharedPreferences preferences() {
        // The preferences are looked up through PreferencesProvider on every call. Nothing is
        // cached in this class.
        return PreferencesProvider.getInstance(YanosikApplication.getAppContext()).getPreferences();
    }
}
