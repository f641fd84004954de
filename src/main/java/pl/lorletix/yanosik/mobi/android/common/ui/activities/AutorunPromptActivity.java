/*
 * Asks whether the app may start with the system and detect driving, and stores the answers as
 * boolean preferences. onCreate hides each option that the sensor source reports as unavailable
 * and pre-checks the others. onAutoStartButtonClick reads the checkboxes back and returns
 * RESULT_OK.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/**
 * Okno z prośba o zgodę na uruchomienie aplikacji podczas startu systemu
 */
public class AutorunPromptActivity extends AppActivity {

    /**
     * Tworzy okno
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(Layouts.activity_autorun_prompt);

        // A hidden option has no checkbox to read, so the click handler repeats the same
        // availability check before touching it.
        if (AppRegistry.getSensorSource().isAutorunAvailable() == false) {
            findViewById(ViewIds.autorun_layout).setVisibility(View.GONE);
        } else {
            CheckBox checkBox = (CheckBox) findViewById(ViewIds.autorun_checkbox); //zaznacz domyślnie opcję autostart
            checkBox.setChecked(true);
        }

        if (AppRegistry.getSensorSource().isDriveDetectAvailable() == false) {
            findViewById(ViewIds.driveDetect_layout).setVisibility(View.GONE);
        } else {
            CheckBox checkBox = (CheckBox) findViewById(ViewIds.driveDetect_checkbox); //zaznacz domyślnie opcję wykrywania jazdy
            checkBox.setChecked(true);
        }
    }

    /**
     * Obsługa klikniecia przycisku odpowiedzi
     *
     * @param view nie używane
     */

    public void onAutoStartButtonClick(View view) {

        // Only available options are written. For an unavailable one, the stored APP_AUTO_RUN or
        // APP_DRIVE_DETECT value is left as it was.
        if (AppRegistry.getSensorSource().isAutorunAvailable()) {
            CheckBox checkBox = (CheckBox) findViewById(ViewIds.autorun_checkbox);
            PreferenceStore.putBoolean(PreferenceKey.APP_AUTO_RUN,
                    checkBox.isChecked());
        }

        if (AppRegistry.getSensorSource().isDriveDetectAvailable()) {
            CheckBox checkBox = (CheckBox) findViewById(ViewIds.driveDetect_checkbox);
            PreferenceStore.putBoolean(PreferenceKey.APP_DRIVE_DETECT,
                    checkBox.isChecked());
        }

        // The caller receives RESULT_OK whatever was chosen, including both boxes unchecked.
        setResult(RESULT_OK);
        finish();
    }
}
