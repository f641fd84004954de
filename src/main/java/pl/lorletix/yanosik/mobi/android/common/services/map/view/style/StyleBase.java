/*
 * Gives style classes access to the color scheme chosen in preferences.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.theme.ColorSchemeValues;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.theme.ColorTheme;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public abstract class StyleBase {

    public static ColorSchemeValues loadColorScheme() {
        ColorTheme currentScheme = ColorTheme.DEFAULT;
        // A stored value of 0, or no stored value, selects DEFAULT; 1 selects LIGHT and 2 selects
        // GRAY. Any other value keeps the DEFAULT set before the switch.
        int colorTheme = PreferenceStore.getInt(PreferenceKey.MAP_COLOR_SCHEME,0);
        switch (colorTheme) {
            case 0:
                currentScheme = ColorTheme.DEFAULT;
                break;
            case 1:
                currentScheme = ColorTheme.LIGHT;
                break;
            case 2:
                currentScheme =ColorTheme.GRAY;
                break;
        }
        Logger.logError("ColorScheme: " + currentScheme.name());
        // The preference is read and createTheme is called on every call, so each caller sees the
        // setting as it stands at that moment.
        return currentScheme.createTheme();
    }
}
