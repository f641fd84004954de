/*
 * Read-only screen for one saved record (name, street, postal code and city, NIP, registration
 * plate), chosen by the uuid in the starting intent. onCreate stores the uuid and wires the edit
 * button, which opens the entry form for the same uuid. onResume looks the record up again and
 * refills every view each time the screen comes to the front, so changes saved in the form appear
 * once the form finishes.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.os.Bundle;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class FvInfoDetailsActivity extends BasePreferenceActivity {
    String uuid = "";
    private TextView nameView;
    private TextView streetView;
    private TextView cityView;
    private TextView nipView;
    private TextView plateView;

    @Override
    protected void onCreate(Bundle args) {
        // Assigned before super.onCreate so the value is already in place while the base class
        // runs its own onCreate.
        homeEnabled = true;
        super.onCreate(args);
        setContentView(Layouts.activity_fv_info_details);
        setTitle(StringResources.fv_info_title);

        // Replaces the empty default with the extra; getStringExtra returns null when the intent
        // carries no uuid.
        uuid = getIntent().getStringExtra("uuid");

        findViewById(ViewIds.fvinfo_button_edit).setOnClickListener(new EditFvInfoClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, rather than once in onCreate, picks up edits saved by the
        // form that this screen opens.
        showVehicle(uuid);
    }

    /**
     * Scans every stored record. When several share the uuid, the last match wins. The views are
     * looked up again on each call.
     */
    private void showVehicle(String uuid) {
        FvInfo vehicle = null;
        for (FvInfo vehicle2 : FvInfo.loadAll()) {
            if (vehicle2.getUuid().equals(uuid)) vehicle = vehicle2;
        }
        nameView = (TextView) findViewById(ViewIds.fvinfo_name);
        streetView = (TextView) findViewById(ViewIds.fvinfo_street);
        cityView = (TextView) findViewById(ViewIds.fvinfo_city);
        nipView = (TextView) findViewById(ViewIds.fvinfo_nip);
        plateView = (TextView) findViewById(ViewIds.fvinfo_registration_plate);

        nameView.setText(vehicle.getName());
        streetView.setText(vehicle.getStreet());
        // Postal code and city share one line, joined by a single space; for example, 12-345 and
        // Town become "12-345 Town".
        cityView.setText(vehicle.getPostalCode() + " " + vehicle.getCity());
        nipView.setText("NIP: " + vehicle.getNip());
        plateView.setText(vehicle.getRegistrationPlate());
    }
}
