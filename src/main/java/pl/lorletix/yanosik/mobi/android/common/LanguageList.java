/*
 * Fixed, ordered list of the two locales the app offers.
 */
package pl.lorletix.yanosik.mobi.android.common;

import java.util.ArrayList;
import java.util.Locale;

class LanguageList extends ArrayList<Locale> {
    LanguageList() {
        add(new Locale("pl"));
        add(new Locale("lt"));
    }
}
