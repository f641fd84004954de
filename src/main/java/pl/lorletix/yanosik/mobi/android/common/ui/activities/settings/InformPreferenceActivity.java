/*
 * Screen that binds four switches to road report POI types: danger, accident, roadworks and
 * stopped vehicle.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.os.Bundle;
import android.widget.CompoundButton;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class InformPreferenceActivity extends BasePreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView comes first so the findViewById calls below can find the switches.
        setContentView(Layouts.activity_preferences_inform);

        setTitle(StringResources.preferences_inform);

        CompoundButton dangerCheck = findViewById(ViewIds.preferences_danger);
        // bindNetworkCheckBox takes a PoiType rather than a PreferenceKey, unlike the switches on
        // the other settings screens.
        bindNetworkCheckBox(dangerCheck, PoiType.DANGER);
        CompoundButton accidentCheck = findViewById(ViewIds.preferences_accident);
        bindNetworkCheckBox(accidentCheck, PoiType.ACCIDENT);
        CompoundButton roadWorkCheck = findViewById(ViewIds.preferences_roadWorks);
        bindNetworkCheckBox(roadWorkCheck, PoiType.ROADWORKS);
        CompoundButton stoppedVehicleCheck = findViewById(ViewIds.preferences_stoppedVehicle);
        bindNetworkCheckBox(stoppedVehicleCheck, PoiType.STOPPED_VEHICLE);

    }
}
