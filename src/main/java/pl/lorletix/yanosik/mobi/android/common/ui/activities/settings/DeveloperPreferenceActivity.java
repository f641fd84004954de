/*
 * Developer options screen that binds four switches to their DEVELOPER_ preference keys and sets
 * its title.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.os.Bundle;
import android.widget.CompoundButton;

import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class DeveloperPreferenceActivity extends BasePreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before the switch lookups, which would otherwise return null.
        setContentView(Layouts.activity_preferences_developer);
        CompoundButton gunshotCheck = findViewById(ViewIds.preferences_developer_gunshot_check);
        // Each switch is paired with its key through bindPreferenceCheckBox; the title is set only
        // after all four switches are bound.
        bindPreferenceCheckBox(gunshotCheck, PreferenceKey.DEVELOPER_GUNSHOT);
        CompoundButton soundOffCheck = findViewById(ViewIds.preferences_developer_sound_off_check);
        bindPreferenceCheckBox(soundOffCheck, PreferenceKey.DEVELOPER_SOUND_OFF);
        CompoundButton messageTypeCheck = findViewById(ViewIds.preferences_developer_message_type_check);
        bindPreferenceCheckBox(messageTypeCheck, PreferenceKey.DEVELOPER_MESSAGE_TYPE);
        CompoundButton simulatorCheck = findViewById(ViewIds.preferences_developer_simulator);
        bindPreferenceCheckBox(simulatorCheck, PreferenceKey.DEVELOPER_SIMULATOR);

        setTitle(StringResources.preferences_developer);

    }
}
