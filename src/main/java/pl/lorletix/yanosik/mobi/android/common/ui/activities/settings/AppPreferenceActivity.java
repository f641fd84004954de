/*
 * App-level preferences screen. onCreate loads current values from PreferenceStore into a radio
 * group, several switches and two spinners, then attaches listeners created with this activity.
 * Rows are shown or hidden according to AppRegistry and its traffic and sensor sources.
 * saveOrientation stores an orientation and applies it to this activity at once.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenOrientation;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.ArrayRes;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class AppPreferenceActivity extends BasePreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before every findViewById below, since lookups return null until a layout is
        // set.
        setContentView(Layouts.activity_preferences_app);

        RadioGroup group = findViewById(ViewIds.preferences_app_map_rotation_radioGroup);
        // The stored int is compared with each ScreenOrientation value; a value matching none of
        // the three leaves the group with no button checked.
        int value = PreferenceStore.getInt(PreferenceKey.APP_ORIENTATION_TYPE);
        if (value == ScreenOrientation.AUTO.getValue()) {
            group.check(ViewIds.preferences_app_map_rotation_auto);
        } else if (value == ScreenOrientation.PORTRAIT.getValue()) {
            group.check(ViewIds.preferences_app_map_rotation_portrait);
        } else if (value == ScreenOrientation.LANDSCAPE.getValue()) {
            group.check(ViewIds.preferences_app_map_rotation_landscape);
        }
        // The listener is attached only after the initial check, so restoring the saved choice
        // does not reach MapRotationListener.
        group.setOnCheckedChangeListener(new MapRotationListener(this));

        CompoundButton closeWithoutCheck = findViewById(ViewIds.preferences_app_close_without_check);
        // Each switch is passed to bindPreferenceCheckBox together with the PreferenceKey it
        // stands for.
        bindPreferenceCheckBox(closeWithoutCheck, PreferenceKey.APP_CLOSE_WITHOUT);

        CompoundButton notifyView = findViewById(ViewIds.preferences_app_notify_view_check);
        bindPreferenceCheckBox(notifyView, PreferenceKey.NOTIFY_VIEW);

        CompoundButton saveBatteryCheck = this.findViewById(ViewIds.preferences_app_save_battery_check);
        bindPreferenceCheckBox(saveBatteryCheck, PreferenceKey.APP_SAVE_BATTERY);

        CompoundButton autorun = findViewById(ViewIds.preferences_app_autorun);
        bindPreferenceCheckBox(autorun, PreferenceKey.APP_AUTO_RUN);

        CompoundButton driveDetect = findViewById(ViewIds.preferences_drive_detect);
        bindPreferenceCheckBox(driveDetect, PreferenceKey.APP_DRIVE_DETECT);

        findViewById(ViewIds.preferences_app_gps_reset_button).setOnClickListener(new GpsResetClickListener(this));

        Spinner appIconColorScheme = findViewById(ViewIds.preferences_app_icon_color_scheme);
        String[] colorSchemeItems = getResources().getStringArray(ArrayRes.preferences_app_icon_color_schemes);
        ArrayAdapter<String> colorSchemeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, colorSchemeItems);
        colorSchemeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        appIconColorScheme.setAdapter(colorSchemeAdapter);
        // The stored int is used directly as the spinner position, so it must be an index into
        // preferences_app_icon_color_schemes; the listener is attached after this initial
        // selection.
        appIconColorScheme.setSelection(PreferenceStore.getInt(PreferenceKey.APP_ICON_COLOR_SCHEME));
        appIconColorScheme.setOnItemSelectedListener(new AppIconColorListener(this));

        LinearLayout defaultScreenLayout = findViewById(ViewIds.layout_default_screen);
        // When AppRegistry.isEnabled() is true, the default screen row is hidden and its spinner
        // never gets an adapter or a listener.
        if (AppRegistry.isEnabled()) {
            defaultScreenLayout.setVisibility(View.GONE);
        } else {
            Spinner defaultScreen = findViewById(ViewIds.preferences_app_default_screen);
            String[] defaultScreenItems = getResources().getStringArray(ArrayRes.preferences_app_default_screens);
            ArrayAdapter<String> defaultScreenAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, defaultScreenItems);
            defaultScreenAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            defaultScreen.setAdapter(defaultScreenAdapter);
            // As with the icon scheme, the stored APP_DEFAULT_SCREEN int is a position within
            // preferences_app_default_screens.
            defaultScreen.setSelection(PreferenceStore.getInt(PreferenceKey.APP_DEFAULT_SCREEN));
            defaultScreen.setOnItemSelectedListener(new DefaultScreenListener(this));
        }

        setTitle(StringResources.preferences_app);

        // The traffic source may be null here. The close option rows are hidden only when a source
        // exists and reports the option hidden; otherwise they keep their layout visibility.
        if (AppRegistry.getTrafficSource() != null && AppRegistry.getTrafficSource().isCloseOptionHidden()) {
            findViewById(ViewIds.preferences_app_closeSeparator).setVisibility(View.GONE);
            findViewById(ViewIds.preferences_app_closeLayout).setVisibility(View.GONE);
        }
        // The autorun and drive-detect rows are set both ways, visible or gone, so they follow the
        // sensor source whatever the layout declares.
        if (AppRegistry.getSensorSource().isAutorunSupported()) {
            findViewById(ViewIds.preferences_app_autorunSeparator).setVisibility(View.VISIBLE);
            findViewById(ViewIds.preferences_app_autorun_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(ViewIds.preferences_app_autorunSeparator).setVisibility(View.GONE);
            findViewById(ViewIds.preferences_app_autorun_layout).setVisibility(View.GONE);
        }
        if (AppRegistry.getSensorSource().isDriveDetectSupported()) {
            findViewById(ViewIds.preferences_app_drive_detec_separator).setVisibility(View.VISIBLE);
            findViewById(ViewIds.preferences_app_drive_detect_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(ViewIds.preferences_app_drive_detec_separator).setVisibility(View.GONE);
            findViewById(ViewIds.preferences_app_drive_detect_layout).setVisibility(View.GONE);
        }
    }


    /**
     * Writes the orientation's int value under APP_ORIENTATION_TYPE first, then applies it to this
     * activity right away.
     */
    void saveOrientation(ScreenOrientation orientation) {
        PreferenceStore.putInt(PreferenceKey.APP_ORIENTATION_TYPE, orientation.getValue());
        ActivityUtils.applyOrientation(this);
    }

    @Override
    protected void setPreference(PreferenceKey key, boolean value) {
        super.setPreference(key, value);
        if (key == PreferenceKey.APP_SAVE_BATTERY) {
        }
    }

    /**
     * Opens the system display settings with request code 2.
     */
    public void onScreenSettingsClick(View v) {
        startActivityForResult(new Intent(Settings.ACTION_DISPLAY_SETTINGS), 2);
    }
}
