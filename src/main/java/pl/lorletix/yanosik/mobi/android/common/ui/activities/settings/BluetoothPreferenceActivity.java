/*
 * Bluetooth preferences screen with one switch bound to BLUETOOTH_SOUND and a header button with a
 * settings icon. Turning the switch on while Bluetooth is unavailable asks the system to enable
 * it. A cancelled request, or an unavailable adapter on resume, turns the switch back off. Turning
 * the switch off stops the sound service.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import pl.lorletix.yanosik.mobi.android.common.services.sound.BluetoothUtils;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class BluetoothPreferenceActivity extends BasePreferenceActivity {

    /**
     * Kept as a field so onResume and onActivityResult can uncheck the switch after onCreate.
     */
    private CompoundButton speakerphoneCheck;

    /**
     * Created when the activity is constructed, and passed to setExtraButton in onCreate.
     */
    public View.OnClickListener clickListener = new BluetoothSettingsClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layouts.activity_preferences_bluetooth);
        setTitle(StringResources.preferences_bluetooth);
        setExtraButton(DrawableIds.ic_launcher_settings_inset, clickListener);

        speakerphoneCheck = findViewById(ViewIds.preferences_sound_speakerphone_check);
        bindPreferenceCheckBox(speakerphoneCheck, PreferenceKey.BLUETOOTH_SOUND);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on each resume, since Bluetooth can be switched off while this screen is
        // in the background.
        if (!BluetoothUtils.isBluetoothAvailable()) {
            speakerphoneCheck.setChecked(false);
        }
    }

    @Override
    protected void setPreference(PreferenceKey key, boolean value) {
        super.setPreference(key, value);
        if (key == PreferenceKey.BLUETOOTH_SOUND) {
            if (value) {
                if (!BluetoothUtils.isBluetoothAvailable()) {
                    // 73673 is the request code that onActivityResult matches to detect a refused
                    // enable request.
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 73673);
                }
            } else {
                disableBluetoothSound();
            }
        }
    }

    private void disableBluetoothSound() {
        BluetoothUtils.stopSoundService();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result for that request unchecks the switch; RESULT_OK leaves it on.
        if (requestCode == 73673 && resultCode == Activity.RESULT_CANCELED) {
            speakerphoneCheck.setChecked(false);
        }
    }
}
