/*
 * Form for creating a saved record or editing an existing one. onCreate binds the six inputs. When
 * the starting intent carries the edit_mode key, it loads the record with the given uuid, prefills
 * the inputs and switches the title and button text to their edit wording. The save listener then
 * reads editMode, uuid and the inputs straight from this activity's package-visible fields.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class FvInfoNewActivity extends BasePreferenceActivity {
    /**
     * Stays false for a new record; the save listener uses it to decide whether to keep the random
     * uuid or use the one being edited.
     */
    boolean editMode = false;
    String uuid = "";
    /**
     * The inputs are package-visible so the save listener can read the typed text without going
     * through the activity.
     */
    EditText nameInput;
    EditText nipInput;
    EditText streetInput;
    EditText postalCodeInput;
    EditText cityInput;
    EditText plateInput;

    @Override
    protected void onCreate(Bundle args) {
        homeEnabled = true;
        super.onCreate(args);
        setContentView(Layouts.activity_fv_info_new);
        setTitle(StringResources.fv_add_new);

        nameInput = (EditText) findViewById(ViewIds.fvinfo_input_name);
        nipInput = (EditText) findViewById(ViewIds.fvinfo_input_nip);
        streetInput = (EditText) findViewById(ViewIds.fvinfo_input_street);
        postalCodeInput = (EditText) findViewById(ViewIds.fvinfo_input_postal_code);
        cityInput = (EditText) findViewById(ViewIds.fvinfo_input_city);
        plateInput = (EditText) findViewById(ViewIds.fvinfo_input_registration_plate);

        // Only the presence of the key is tested, so any value under edit_mode turns on edit mode.
        if (getIntent().hasExtra("edit_mode")) {
            editMode = true;
            uuid = getIntent().getExtras().getString("uuid");

            // Every input is prefilled with the stored values, so saving without changes writes
            // the same data back under the same uuid.
            FvInfo vehicle = FvInfo.findByUuid(uuid);

            nameInput.setText(vehicle.getName());
            nipInput.setText(vehicle.getNip());
            streetInput.setText(vehicle.getStreet());
            postalCodeInput.setText(vehicle.getPostalCode());
            cityInput.setText(vehicle.getCity());
            plateInput.setText(vehicle.getRegistrationPlate());

            setTitle(StringResources.fv_edit);
            ((Button) findViewById(ViewIds.fvinfo_button_new)).setText(StringResources.fv_save);
        }

        findViewById(ViewIds.fvinfo_button_new).setOnClickListener(new SaveFvInfoClickListener(this));
    }
}
