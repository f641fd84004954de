/*
 * Collects a report of a map change and hands it to MapChangesService, which is bound in onCreate
 * and unbound in onDestroy. When the launching intent carries coordinates under "ex_coords", the
 * report is tied to that point and the place field stays hidden; otherwise the user types a place.
 * sendChange validates the fields, shows the progress overlay and calls sendPlaceReport or
 * sendLocationReport depending on whether the place field is visible. The service reports back
 * through onCleared and onMessage, which post their work with runOnUiThread.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.andreabaccega.widget.FormEditText;

import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.common.services.map.changes.MapChangesListener;
import pl.lorletix.yanosik.mobi.android.common.services.map.changes.MapChangesService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.SpeechEditText;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class ChangeOnMapActivity extends BasePreferenceActivity implements MapChangesListener {

	/**
	 * Stays null until it is set outside this class. onDestroy and sendChange both check it before
	 * use.
	 */
	MapChangesService mapChangesService;

	private ServiceConnection serviceConnection = new ChangeMapServiceConnection(this);

	private FormEditText emailField;
	View progressBack;
	View progressFront;
	private SpeechEditText descriptionField;
	private SpeechEditText placeField;

	private Coordinates coordinates;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(Layouts.activity_change_map);
		setTitle(StringResources.menu_map_changes);
		placeField = (SpeechEditText) findViewById(ViewIds.changeMap_placeText);
		descriptionField = (SpeechEditText) findViewById(ViewIds.changeMap_descriptionText);
		emailField = (FormEditText) findViewById(ViewIds.changeMap_emailText);

		emailField.setOnEditorActionListener(new ChangeMapEditorActionListener(this));
		progressBack = findViewById(ViewIds.changeMap_progressBack);
		progressFront = findViewById(ViewIds.changeMap_progressFront);

		// The place field's visibility also serves as the mode flag read by sendChange. Visible
		// means a typed place, and hidden means the passed coordinates. This branch is the only
		// code here that shows the field.
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ex_coords")) {
			coordinates = (Coordinates) getIntent().getExtras().getSerializable("ex_coords");
			// Locale.US keeps a dot as the decimal separator, and %f prints six decimals. For
			// example, 52.2297 and 21.0122 become "52.229700, 21.012200".
			if (coordinates != null) {
				((TextView) findViewById(ViewIds.changeMap_coords)).setText(String.format(Locale.US, "%1$f, %2$f",
						coordinates.getLatitude(), coordinates.getLongitude()));
			}
		} else {
			placeField.setVisibility(View.VISIBLE);
		}
		bindService(new Intent(this, MapChangesService.class), serviceConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		placeField.handleActivityResult(requestCode, resultCode, data);
		descriptionField.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Because of the null check, the activity unbinds only if a service was assigned.
		if (mapChangesService != null) {
			mapChangesService.clearListener();
			unbindService(serviceConnection);
			mapChangesService = null;
		}
	}

	public void onSendChangeClick(View view) {
		sendChange();
	}

	final void sendChange() {
		// The place is validated only when it is shown. The description is always validated,
		// because the else-if is reached whenever the first condition is false. Either failure
		// returns without sending.
		if (placeField.getVisibility() == View.VISIBLE && !(placeField.testValidity()))
			return;
		else if (!(descriptionField.testValidity()))
			return;

		String description = descriptionField.getText().toString();
		final String email = emailField.getText().toString();
		final String place = placeField.getText().toString();

		// Email is optional: an empty field passes, and a non-empty one must pass its validator. A
		// rejected email does nothing further here.
		if (TextUtils.isEmpty(email) || emailField.testValidity()) {
			hideKeyboard();
			progressBack.setVisibility(View.VISIBLE);
			progressFront.setVisibility(View.VISIBLE);

			if (mapChangesService != null) {
				if (placeField.getVisibility() == View.VISIBLE) {
					mapChangesService.sendPlaceReport(place, description, email);
				} else {
					mapChangesService.sendLocationReport(description, email, coordinates);
				}
			}
		}

	}

	@Override
	public void onBackClick(View view) {
		finish();
		ActivityUtils.transitionSlideInLeft(this);
	}

	@Override
	public void onCleared() {
		runOnUiThread(new HideProgressRunnable(this));
	}

	@Override
	public void onMessage(String infoMessage) {
		runOnUiThread(new ShowMessageRunnable(this));
	}

	private void hideKeyboard() {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				descriptionField.getWindowToken(), 0);
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				emailField.getWindowToken(), 0);
		// The keyboard is hidden from both text fields now, and this flag keeps it hidden when the
		// window regains focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
}
