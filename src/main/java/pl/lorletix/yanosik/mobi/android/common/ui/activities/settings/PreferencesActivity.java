/*
 * Shows the top settings menu as a list of entries, each holding an activity class, a title and an
 * icon. onCreate builds the list in display order. The Bluetooth entry is added only when
 * BluetoothUtils.isApi11OrLater() holds, and the language entry only when a camera source exists.
 * A tap starts the class at that position through the adapter. A button opens a non-cancelable
 * factory-reset dialog whose answers go to FactorySettingsClickListener and
 * PreferencesDialogDismissListener.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.sound.BluetoothUtils;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.MenuEntry;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.SettingsAdapter;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class PreferencesActivity extends BasePreferenceActivity implements AdapterView.OnItemClickListener {
    private SettingsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences);

        // The list order is the on-screen order, and onItemClick's position indexes into it
        // through the adapter.
        List<MenuEntry> menuItems = new LinkedList<MenuEntry>();
        menuItems.add(createMenuEntry(AppPreferenceActivity.class, R.string.preferences_app,
                R.drawable.ic_menu_appsettings));
        menuItems.add(createMenuEntry(InformPreferenceActivity.class, R.string.preferences_inform,
                R.drawable.ic_warnings));
        menuItems.add(createMenuEntry(ScreenPreferenceActivity.class, R.string.preferences_screen,
                R.drawable.ic_menu_screen));
        menuItems.add(createMenuEntry(MapPreferenceActivity.class, R.string.preferences_map,
                R.drawable.ic_menu_mapmode));
        menuItems.add(createMenuEntry(NaviPreferenceActivity.class, R.string.preferences_navi,
                R.drawable.ic_menu_navi));

        menuItems.add(createMenuEntry(SoundPreferenceActivity.class, R.string.preferences_sound,
                R.drawable.ic_menu_sound));


        if (BluetoothUtils.isApi11OrLater()) {
            menuItems.add(createMenuEntry(BluetoothPreferenceActivity.class, R.string.preferences_bluetooth,
                    R.drawable.ic_menu_bluetooth));
        }

        if (AppRegistry.getCameraSource() != null) {
            // The language screen class comes from the camera source, so it depends on that source
            // and the entry is left out when there is none.
            menuItems.add(createMenuEntry(AppRegistry.getCameraSource().getLanguageSettingsActivity(),
                    R.string.preferences_language,
                    R.drawable.ic_menu_language_settings));
        }


        adapter = new SettingsAdapter(this, menuItems);
        ListView lv = (ListView) findViewById(R.id.preferences_list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        setTitle(R.string.preferences);
        // homeClickListener is a field set when the activity is constructed, so it is already
        // non-null here even though it is declared further down.
        setExtraButton(R.drawable.ic_launcher_settings_inset, homeClickListener);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // A raw Class is used because the target can be any activity, including the one
            // supplied by the camera source.
            Class targetClass = adapter.getTargetClass(position);
            Intent intent = new Intent(this, targetClass);
            startActivity(intent);

            // openHome runs right after the start request; if no activity matches, startActivity
            // throws, openHome is skipped and the menu stays.
            openHome();
        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
        }
    }

    public void onFactorySettingClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back presses cannot dismiss the dialog, so the user has to answer yes or no.
        builder.setCancelable(false);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle(R.string.preferences_factory_settings_title);
        builder.setMessage(R.string.preferences_factory_settings_reset);
        builder.setPositiveButton(R.string.yes, new FactorySettingsClickListener(this));
        builder.setNegativeButton(R.string.no, new PreferencesDialogDismissListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    public View.OnClickListener homeClickListener = new SettingsClickListener(this);

}
