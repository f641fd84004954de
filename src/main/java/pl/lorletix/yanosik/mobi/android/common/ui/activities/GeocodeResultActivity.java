/*
 * Shows one geocode result passed in the intent, along with route options, and reports the user's
 * choice back through a result code. onCreate binds GeocodeService, renders the result and sets a
 * default result, so leaving by the system back button is also reported. setupControls loads the
 * toll, ferry and route-type settings from NaviSettings and resets the service's last POI name and
 * save flag, so it needs the service bound. Navigate, show-on-map and back each replace the result
 * code before finishing: -4, -3, and -2 or RESULT_CANCELED.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeListener;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.NaviSettings;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.GeocodeViewBuilder;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class GeocodeResultActivity extends AppActivity implements GeocodeListener {
	GeocodeService geocodeService;

	private GeocodeDescription geocodeResult;
	private CheckBox tollRoadBox;
	private CheckBox ferryBox;
	EditText favouritesEdit;
	/**
	 * Read from the "show_keyboard" extra. It picks RESULT_CANCELED when true and -2 when false.
	 */
	private boolean showKeyboard = false;

	private ServiceConnection geocodeConnection = new GeocodeResultServiceConnection(this);
	private CompoundButton.OnCheckedChangeListener favouritesListener = new GeocodeResultCheckedChangeListener(this);
	private CompoundButton.OnCheckedChangeListener tollRoadListener = new GeocodeFirstToggleListener(this);
	private CompoundButton.OnCheckedChangeListener ferryListener = new GeocodeSecondToggleListener(this);
	private AdapterView.OnItemSelectedListener routeTypeListener = new GeocodeItemSelectedListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(Layouts.activity_geocode_result);

		bindService(new Intent(this, GeocodeService.class), geocodeConnection, BIND_AUTO_CREATE);

		TextView title = (TextView) findViewById(ViewIds.actionbar_title);
		title.setText(StringResources.geocode_enter_route_destination);

		if (getIntent() != null && getIntent().getExtras() != null) {
			Bundle extras = getIntent().getExtras();
			showKeyboard = extras.getBoolean("show_keyboard");
			// If the extra is missing or of another type, geocodeResult stays null and no info
			// panel is added. The buttons then skip the service calls but still finish with their
			// codes.
			Serializable obj = extras.getSerializable("gcod_e");
			if (obj instanceof GeocodeDescription) {
				geocodeResult = (GeocodeDescription) obj;
				showResultInfo(geocodeResult);
			}
		}

		// The default is set before any user action, so the system back button returns the same
		// code as onBackClick.
		if (showKeyboard) {
			setResult(RESULT_CANCELED);
		} else {
			setResult(-2);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Teardown only runs if the service was set. An unbind failure is logged rather than
		// thrown.
		if (geocodeService != null) {
			geocodeService.removeListener(this);
			try {
				unbindService(geocodeConnection);
			} catch (IllegalArgumentException e) {
				Logger.logException(e);
			}
			geocodeService = null;
		}
	}

	protected void setupControls() {
		boolean tollRoads = NaviSettings.isTollEnabled();
		tollRoadBox = (CheckBox) findViewById(ViewIds.geocode_tollRoad);
		// Each stored value is applied before the listener is attached, so loading it does not
		// fire the listener.
		tollRoadBox.setChecked(tollRoads);
		tollRoadBox.setOnCheckedChangeListener(tollRoadListener);

		boolean ferry = NaviSettings.isFerryEnabled();
		ferryBox = (CheckBox) findViewById(ViewIds.geocode_ferry);
		ferryBox.setChecked(ferry);
		ferryBox.setOnCheckedChangeListener(ferryListener);

		ArrayAdapter<CharSequence> adapter = NaviSettings.createRouteTypeAdapter(this);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		int routeType = NaviSettings.getRouteType(this);
		Spinner routeTypeList = (Spinner) findViewById(ViewIds.geocode_routeTypeList);
		routeTypeList.setAdapter(adapter);
		routeTypeList.setSelection(routeType);
		routeTypeList.setOnItemSelectedListener(routeTypeListener);

		CheckBox favouritesBox = (CheckBox) findViewById(ViewIds.geocode_favourites);
		favouritesEdit = (EditText) findViewById(ViewIds.geocode_favouritesEdit);
		favouritesBox.setOnCheckedChangeListener(favouritesListener);
		// The name field starts hidden whatever the checkbox state is.
		favouritesEdit.setVisibility(View.GONE);

		// Uses geocodeService directly, so this must run after the service is connected.
		geocodeService.setLastPoiName("");
		geocodeService.setSaveNext(false);
	}

	public void onNavigateClick(View view) {
		if (geocodeService != null && geocodeResult != null) {
			// The trimmed name is stored before the entry is added to history. Result -4 then
			// makes GeocodeParrotActivity open the summary map.
			String poiName = favouritesEdit.getText().toString().trim();
			geocodeService.setLastPoiName(poiName);
			geocodeService.addToHistory(geocodeResult);
		}
		setResult(-4);
		finish();
	}

	public void onShowOnMapClick(View buttonView) {
		if (geocodeService != null && geocodeResult != null) {
			// Result -3 makes GeocodeParrotActivity finish as well.
			geocodeService.notifyLocation(geocodeResult.getCoordinates());
		}
		setResult(-3);
		finish();
	}

	private void showResultInfo(GeocodeDescription description) {
		Logger.logInfo("GeocodeResultActivity - description: " + description);
		View view = GeocodeViewBuilder.createView(this, description, "", true);
		View autocompleteLayout = view.findViewById(ViewIds.geocodeList_autocompleteLayout);
		// The autocomplete part of the built view is hidden when present. If the view has none, it
		// is left as is.
		if (autocompleteLayout != null) {
			autocompleteLayout.setVisibility(View.GONE);
		}
		((ViewGroup) findViewById(ViewIds.geocodeResult_infoPanel)).addView(view);
	}

	@Override
	public void onResults(boolean finalResult, List<GeocodeDescription> results) {
	}

	@Override
	public void onDataChanged() {
	}

	@Override
	public void onLocationChanged(Coordinates location) {
	}

	/**
	 * Uses the same rule as onCreate, and adds the slide-left transition that the system back
	 * button does not.
	 */
	public void onBackClick(View buttonView) {
		if (showKeyboard) {
			setResult(RESULT_CANCELED);
		} else {
			setResult(-2);
		}
		finish();
		ActivityUtils.transitionSlideInLeft(this);
	}
}
