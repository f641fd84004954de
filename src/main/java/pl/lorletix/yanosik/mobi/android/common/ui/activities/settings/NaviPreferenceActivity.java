/*
 * Builds the navigation settings screen: four check boxes bound to boolean keys, a radio group for
 * the route type and a spinner for the time mode. Each control is first set from the stored value
 * and only then given its listener. The current route is read through
 * NaviSettings.getRouteStrategy, while saveRouteType writes a chosen index under NAVI_ROUTE_TYPE.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.NaviSettings;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.RouteType;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class NaviPreferenceActivity extends BasePreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences_navi);

        CompoundButton avoidTollCheck = (CompoundButton) findViewById(R.id.preferences_navi_toll_road_check);
        bindPreferenceCheckBox(avoidTollCheck, PreferenceKey.NAVI_TOLL);

        CompoundButton avoidFerryCheck = (CompoundButton) findViewById(R.id.preferences_navi_ferry_check);
        bindPreferenceCheckBox(avoidFerryCheck, PreferenceKey.NAVI_FERRY);

        CompoundButton voiceMessageCheck = (CompoundButton) findViewById(R.id.preferences_navi_voice_message_check);
        bindPreferenceCheckBox(voiceMessageCheck, PreferenceKey.NAVI_VOICE_MESSAGE);

        CompoundButton showTrafficWhenNavi = (CompoundButton) findViewById(R.id.preferences_navi_traffic_visibility_check);
        bindPreferenceCheckBox(showTrafficWhenNavi, PreferenceKey.NAVI_SHOW_TRAFFIC_WHEN_NAVI);

        // route type
        RadioGroup group = (RadioGroup) findViewById(R.id.preferences_navi_route_type_radioGroup);
        RouteType routeType = NaviSettings.getRouteStrategy();
        // Only QUICKEST checks the quickest button; every other route type shows recommended.
        if (routeType == RouteType.QUICKEST) {
            group.check(R.id.preferences_navi_road_type_quickest);
        } else {
            group.check(R.id.preferences_navi_road_type_recommended);
        }

        group.setOnCheckedChangeListener(new RoadTypeCheckedListener(this));


        Spinner modeSelection = (Spinner) findViewById(R.id.preferences_navi_time_mode);
        String[] modes = getResources().getStringArray(R.array.preferences_navi_time_description);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, modes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modeSelection.setAdapter(adapter);
        // The stored NAVI_TIME_MODE integer is a position in the preferences_navi_time_description
        // array, so a stored 2 selects the third entry.
        modeSelection.setSelection(PreferenceStore.getInt(PreferenceKey.NAVI_TIME_MODE));
        modeSelection.setOnItemSelectedListener(new TimeModeSelectedListener(this));

        // initialize title
        setTitle(R.string.preferences_navi);
    }


    /**
     * The index is stored unchanged under NAVI_ROUTE_TYPE; it is not converted to a RouteType
     * here.
     */
    void saveRouteType(int routeIndex) {
        PreferenceStore.putInt(PreferenceKey.NAVI_ROUTE_TYPE, routeIndex);
    }


}
