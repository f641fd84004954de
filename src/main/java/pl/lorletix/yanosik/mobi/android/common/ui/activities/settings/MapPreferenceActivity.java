/*
 * Builds the map settings screen. Five check boxes are tied to boolean preference keys, and a
 * spinner stores the colour scheme as an integer position. A button starts file cleaning through
 * CleanClickListener. A local broadcast receiver, registered in onCreate and removed in onDestroy,
 * hears the FileCleaner cancel, finished and files-count actions only while the screen exists.
 * Toggling auto mode also schedules a sun position update through the setPreference override.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Spinner;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.clean.FileCleaner;
import pl.lorletix.yanosik.mobi.android.common.services.sunposition.SunPositionScheduler;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class MapPreferenceActivity extends BasePreferenceActivity {
    
    /**
     * Set to this same activity in onCreate; like memoryDeleteCheck and progressDialog it is
     * package-visible, so other classes in this package can reach it.
     */
    Activity activity;

    Button memoryDeleteCheck;
    /**
     * Starts as null and is never assigned in this class, so any code reading it must allow for
     * null.
     */
    ProgressDialog progressDialog = null;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * One instance is created with the activity, so the receiver registered in onCreate is the
     * same one onDestroy unregisters; replacing the field in between would leave the old one
     * registered.
     */
    private BroadcastReceiver receiver = new CleanReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences_map);
        activity = this;
        memoryDeleteCheck = (Button) findViewById(R.id.preferences_memory_delete_check);
        
        memoryDeleteCheck.setOnClickListener(new CleanClickListener(this));
        
        // Only these three FileCleaner actions reach the receiver; another cleaning broadcast
        // would have to be added here or it is never delivered.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(FileCleaner.ACTION_CLEAN_CANCEL);
        intentFilter.addAction(FileCleaner.ACTION_CLEAN_FINISHED);
        intentFilter.addAction(FileCleaner.ACTION_CLEAN_FILES_COUNT);

        // Kept in a field because onDestroy needs the same manager to unregister;
        // LocalBroadcastManager only carries broadcasts sent through it inside this app.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(receiver, intentFilter);

        CompoundButton autoZoomCheck = (CompoundButton) findViewById(R.id.preferences_map_auto_zoom_check);
        bindPreferenceCheckBox(autoZoomCheck, PreferenceKey.MAP_AUTO_ZOOM);

         CompoundButton fullScreenCheck = (CompoundButton) findViewById(R.id.preferences_map_full_screen_check);
        bindPreferenceCheckBox(fullScreenCheck, PreferenceKey.MAP_FULL_SCREEN);

        CompoundButton autoModeCheck = (CompoundButton) findViewById(R.id.preferences_map_auto_mode_check);
        bindPreferenceCheckBox(autoModeCheck, PreferenceKey.MAP_AUTO_MODE);

        CompoundButton autoCenterCheck = (CompoundButton) findViewById(R.id.preferences_map_auto_center_check);
        bindPreferenceCheckBox(autoCenterCheck, PreferenceKey.MAP_AUTO_CENTER);
        
        CompoundButton trafficColorerCheck = (CompoundButton) findViewById(R.id.preferences_map_traffic_color_check);
        bindPreferenceCheckBox(trafficColorerCheck, PreferenceKey.MAP_TRAFFIC_COLOR);

        Spinner colorSchemeCombo = (Spinner) findViewById(R.id.preferences_map_color_scheme);
        // The stored MAP_COLOR_SCHEME integer is used as a position in this array, so a stored 1
        // selects the second entry and the array order must match the stored values.
        String[] colorSchemes = getResources().getStringArray(R.array.preferences_map_color_schemes);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, colorSchemes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        colorSchemeCombo.setAdapter(adapter);
        colorSchemeCombo.setSelection(PreferenceStore.getInt(PreferenceKey.MAP_COLOR_SCHEME));
        colorSchemeCombo.setOnItemSelectedListener(new ColorSchemeSelectedListener(this));

        // initialize title
        setTitle(R.string.preferences_map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate, so no clean broadcasts reach this receiver once
        // the screen is gone.
        localBroadcastManager.unregisterReceiver(receiver);
    }

    @Override
    protected void setPreference(PreferenceKey preferenceKey, boolean checked) {
        // The inherited handling runs first for every key, and only MAP_AUTO_MODE adds anything on
        // top of it.
        super.setPreference(preferenceKey, checked);

        if (preferenceKey == PreferenceKey.MAP_AUTO_MODE) {
            // trigger new event to set the map mode
            SunPositionScheduler.scheduleSunUpdate();
        }
    }

}
