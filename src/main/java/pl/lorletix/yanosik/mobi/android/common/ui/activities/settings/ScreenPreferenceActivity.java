/*
 * Builds the screen dimming settings: two check boxes bound to boolean keys and three radio
 * buttons for the normal, partial and full dim modes stored under SCREEN_MODE. The stored mode
 * checks the matching button, and then one shared ScreenModeCheckedListener is attached to all
 * three. saveScreenMode stores a chosen mode and applies it at once to this activity and to the
 * dim wake lock.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenDimMode;
import pl.lorletix.yanosik.mobi.android.common.util.WakeLocks;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class ScreenPreferenceActivity extends BasePreferenceActivity {
    /**
     * A single instance, built with the activity, serves all three mode buttons.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new ScreenModeCheckedListener(this);
    RadioButton normalModeButton;
    RadioButton partDimModeButton;
    RadioButton fullDimModeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences_screen);
        setTitle(R.string.preferences_screen);
        setExtraButton(R.drawable.ic_launcher_settings_inset, homeClickListener);

        final CompoundButton shinePartNaviTrips = (CompoundButton) findViewById(R.id.preferences_screen_mode_part_dim_more_poi);
        bindPreferenceCheckBox(shinePartNaviTrips, PreferenceKey.SCREEN_PART_DIM_SHINE_POI);

        final CompoundButton shinePartAuto = (CompoundButton) findViewById(R.id.preferences_screen_mode_part_dim_more_navi);
        bindPreferenceCheckBox(shinePartAuto, PreferenceKey.SCREEN_PART_DIM_SHINE_NAVI);

        ScreenDimMode screenMode = ScreenDimMode.fromValue(PreferenceStore.getInt(PreferenceKey.SCREEN_MODE));
        normalModeButton = (RadioButton) findViewById(R.id.preferences_screen_mode_normal);
        partDimModeButton = (RadioButton) findViewById(R.id.preferences_screen_mode_part_dim);
        fullDimModeButton = (RadioButton) findViewById(R.id.preferences_screen_mode_full_dim);

        // If the stored mode is none of these three, no button is checked.
        if (screenMode == ScreenDimMode.NORMAL)
            normalModeButton.setChecked(true);
        else if (screenMode == ScreenDimMode.PART_DIM)
            partDimModeButton.setChecked(true);
        else if (screenMode == ScreenDimMode.FULL_DIM)
            fullDimModeButton.setChecked(true);

        // Attached only after the initial check, because setChecked notifies an attached listener
        // and would otherwise save the stored mode again.
        setCheckedListeners(checkedChangeListener);
    }


    void saveScreenMode(ScreenDimMode screenMode) {
        // The mode is stored as its integer value before the screen mode is applied and the dim
        // lock refreshed.
        PreferenceStore.putInt(PreferenceKey.SCREEN_MODE, screenMode.getValue());
        ActivityUtils.applyScreenMode(this);
        WakeLocks.refreshDimLock();
    }


    void setCheckedListeners(CompoundButton.OnCheckedChangeListener listener) {
        normalModeButton.setOnCheckedChangeListener(listener);
        partDimModeButton.setOnCheckedChangeListener(listener);
        fullDimModeButton.setOnCheckedChangeListener(listener);
    }

    public View.OnClickListener homeClickListener = new DisplaySettingsClickListener(this);

}
