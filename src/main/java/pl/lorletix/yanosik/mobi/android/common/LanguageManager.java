/*
 * Keeps the app's language code in static state. The code is read from the "language" preference,
 * falling back to the phone locale, then pushed into the JVM default locale and the resource
 * configuration. When the user picks a language by its display name, the choice replaces the code,
 * is committed to preferences and is reported to the server. The choice is then flagged as saved
 * and updated until other code resets the flags. setLanguage needs a language already loaded
 * through getInstance or load.
 */
package pl.lorletix.yanosik.mobi.android.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.PhoneInfo;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferencesProvider;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkCommands;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.StringMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ReportEventRequestMessage;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;

public class LanguageManager {

    private static String currentLanguage;
    private static ArrayList<String> languageNames;
    private static ArrayList<Integer> languageIds;
    /**
     * Its order fixes the index order of languageNames and languageIds.
     */
    private static ArrayList<Locale> supportedLocales = new LanguageList();
    private static boolean languageSaved = false;
    /**
     * Read once when the class loads, so later phone locale changes do not move it.
     */
    private final static String defaultLanguage = PhoneInfo.getCurrentLocale();
    private static boolean useDefault;
    private static LanguageManager instance;
    private static boolean languageUpdated = false;

    /**
     * When instance is null, each call builds a fresh manager, which rebuilds the name lists and
     * reloads and reapplies the stored language.
     */
    public static LanguageManager getInstance() {
        return instance == null ? new LanguageManager() : instance;
    }

    private LanguageManager() {
        initLanguageNames();
        load();
    }

    public static void load() {
        // Any exception is logged and swallowed, leaving currentLanguage as it was, possibly null.
        try {
            currentLanguage = PreferencesProvider.getInstance(YanosikApplication.appContext).getPreferences().getString("language", defaultLanguage);
            applyLocale(YanosikApplication.appContext);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initLanguageNames() {
        languageNames = new ArrayList<String>();
        languageIds = new ArrayList<Integer>();
        // Display names use whatever default locale is set at this moment, so they change language
        // after applyLocale; every locale other than "pl" gets the lt flag.
        for (Locale LanguageListElement : supportedLocales) {
            languageNames.add(LanguageListElement.getDisplayLanguage());
            languageIds.add(LanguageListElement.getLanguage().equals("pl") ? DrawableIds.flag_pl : DrawableIds.flag_lt);
        }
    }


    public static ArrayList<String> getLanguageNames() {
        return languageNames;
    }

    public static ArrayList<Integer> getLanguageIds() {
        return languageIds;
    }


    public static void applyLocale(Context context) {
        String languageToLoad = PhoneInfo.getCurrentLocale();
        // With no stored code, the phone's default language is used only if it is a supported one.
        // For example, a default of "de" keeps the getCurrentLocale value, while "lt" gives "lt".
        if (currentLanguage == null || currentLanguage.equals("")) {
            for (Locale LanguageListElement : supportedLocales) {
                String lang = Locale.getDefault().getLanguage();
                if (LanguageListElement.getLanguage().equals(lang))
                    languageToLoad = Locale.getDefault().getLanguage();
            }
        } else
            languageToLoad = currentLanguage;

        Locale locale = new Locale(languageToLoad);
        Logger.logInfo("AppLanguage - languageToLoad: " + currentLanguage);
        Logger.logInfo("AppLanguage - Ustawienie Języka " + locale.getDisplayLanguage());
        // Setting the JVM default also changes what getDisplayLanguage returns, and codeForName
        // matches against that.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        YanosikApplication.appContext.getResources().updateConfiguration(config, YanosikApplication.appContext.getResources().getDisplayMetrics());
        Logger.logInfo("Język został ustawiony");
    }

    /**
     * Maps the display name to a code and commits it synchronously to the "language" preference.
     * It then sets both flags and reports the change to the server unless useDefault is set.
     * useDefault is recomputed only when the chosen code equals the current one.
     */
    public static void setLanguage(String languageName) {

        if (currentLanguage.equals(codeForName(languageName))) {
            if (currentLanguage == null || currentLanguage.equals(""))
                useDefault = true;
            else
                useDefault = false;
        }

        currentLanguage = codeForName(languageName);
        SharedPreferences.Editor editor = PreferencesProvider.getInstance(YanosikApplication.appContext).getPreferences().edit();
        editor.putString("language", currentLanguage);
        editor.commit();
        languageUpdated = true;
        languageSaved = true;
        Logger.logInfo("AppLanguage - Zapisanie języka w ustawieniach: " + currentLanguage);

        if (!useDefault)
            sendLanguageToServer();

    }

    /**
     * Compares against display names in the current default locale. A name that matches none,
     * including one shown under an earlier locale, falls back to "pl".
     */
    private static String codeForName(String languageName) {
        for (Locale LanguageListElement : supportedLocales)
            if (LanguageListElement.getDisplayLanguage().equals(languageName))
                return LanguageListElement.getLanguage();
        return "pl";
    }


    public static boolean isUpdated() {
        return languageUpdated;
    }

    public static boolean isSaved() {
        return languageSaved;
    }


    public static void resetFlags() {
        languageSaved = false;
        languageUpdated = false;
    }

    /**
     * Unlike resetFlags, leaves the saved flag set.
     */
    public static void clearUpdated() {
        languageUpdated = false;

    }


    public static String getLanguage2() {
        // Called for its side effect, so every call reloads the stored language and reapplies the
        // locale before returning the code.
        getInstance();
        return currentLanguage;
    }

    private static void sendLanguageToServer() {
        ReportEventRequestMessage message = new ReportEventRequestMessage();
        StringMessage language = new StringMessage();
        language.setValue(getLanguage2());

        message.setLanguageChangeEvent(language);
        Logger.logInfo("Wysyłanie info o zmianie języka na serwer");
        NetworkCommands.send(message);
    }

}
