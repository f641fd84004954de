/*
 * Restores every PreferenceKey except those in ignoredSettings to its default, logging each key,
 * and then closes without waiting for the user.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.os.Bundle;

import java.util.Collections;
import java.util.Set;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;

public class DefaultSettingsPreferenceActivity extends BasePreferenceActivity {

    /**
     * Built when the activity is constructed, before onCreate runs, and wrapped so it cannot be
     * modified.
     */
    final Set<PreferenceKey> ignoredSettings = Collections.unmodifiableSet(new PortalAccountSet(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layouts.activity_preferences);

        for (PreferenceKey key : PreferenceKey.values()) {
            if (ignoredSettings.contains(key)) {
                Logger.logWarning("Ignored: " + key.name());
                continue;
            }
            // The stored type is chosen in order: int when isIntDefault, else long when
            // getFlagValue, else boolean. A key passing both tests is therefore written as an int.
            if (key.isIntDefault()) {
                PreferenceStore.putInt(key, key.getDefaultInt());
                Logger.logError("Restore: " + key.name() + " = " + key.getDefaultInt());
            } else if (key.getFlagValue()) {
                PreferenceStore.putLong(key, key.getDefaultLong());
                Logger.logError("Restore: " + key.name() + " = " + key.getDefaultLong());
            } else {
                PreferenceStore.putBoolean(key, key.getDefaultBoolean());
                Logger.logError("Restore: " + key.name() + " = " + key.getDefaultBoolean());
            }
        }

        // Finishing inside onCreate means the screen closes as soon as the defaults are written.
        finish();
    }
}
