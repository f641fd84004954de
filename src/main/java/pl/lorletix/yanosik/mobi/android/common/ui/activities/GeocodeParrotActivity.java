/*
 * Runs the destination search screen. A text field offers autocomplete suggestions from
 * GeocodeService, voice input can fill it, and an expandable list shows two groups drawn from the
 * service's favourite and history caches. The service is bound in onCreate and released in
 * onDestroy. Several methods call geocodeService without a null check, so they rely on the service
 * already being connected. Picking a suggestion starts GeocodeResultActivity under request code
 * 461778, and its result code decides whether this screen restores the keyboard, opens the summary
 * map or finishes. Choosing a location finishes this screen with result code 62351 and "lat"/"lon"
 * extras. Each group's expanded state is kept in the default SharedPreferences.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviManager;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeListener;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.services.geocode.tracks.TrackXmlStorage;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.map.SummaryMapActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.GeocodeAutoCompleteTextView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.GeocodeAdapter;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.GeocodeAutocompleteAdapter;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.ItemChangeListener;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.ResultListener;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.RouteGroup;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.StyleIds;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class GeocodeParrotActivity extends BasePreferenceActivity implements TextWatcher, AdapterView.OnItemClickListener,
		GeocodeListener, ItemChangeListener, ResultListener {
	/**
	 * Set to null in onDestroy after unbinding. onSearchDestination checks it for null before use;
	 * the cache helpers do not.
	 */
	GeocodeService geocodeService;
	GeocodeAutocompleteAdapter suggestionAdapter;
	AutoCompleteTextView searchEdit;
	ExpandableListView groupList;
	GeocodeAdapter resultListAdapter;

	/**
	 * Toggled by onEditPosition. While false, onItemSwapped ignores reorder events.
	 */
	private boolean editingPosition;
	private View voiceSearchButton;
	private View clearEditButton;
	private Button exportButton;

	List<GeocodeDescription> favouriteResults;
	List<GeocodeDescription> recentResults;
	RouteGroup recentGroup;
	RouteGroup favouriteGroup;

	List<RouteGroup> resultGroups;
	TrackXmlStorage resultLoader;

	/**
	 * Always this activity. refreshResults uses it to post to the UI thread, and showExportDialog
	 * uses it as the dialog's context.
	 */
	Activity hostActivity = this;

	/**
	 * Each listener is created once with this activity, so it can reach the package-visible fields
	 * above.
	 */
	View.OnClickListener searchClickListener = new GeocodeParrotResetClickListener(this);
	private ServiceConnection geocodeConnection = new GeocodeParrotServiceConnection(this);
	private View.OnClickListener exportClickListener = new GeocodeParrotSearchClickListener(this);
	Runnable refreshTask = new GeocodeParrotNotifyRunnable(this);
	private TextView.OnEditorActionListener editorActionListener = new GeocodeParrotEditorActionListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(Layouts.activity_geocode_parrot);

		suggestionAdapter = new GeocodeAutocompleteAdapter(this, this);
		// The cast checks that the layout holds a GeocodeAutoCompleteTextView, although the field
		// only needs AutoCompleteTextView.
		searchEdit = (GeocodeAutoCompleteTextView) findViewById(ViewIds.geocode_edit);

		searchEdit.setAdapter(suggestionAdapter);
		searchEdit.setOnItemClickListener(this);
		searchEdit.addTextChangedListener(this);
		searchEdit.setOnEditorActionListener(editorActionListener);
		searchEdit.setOnClickListener(searchClickListener);
		// Keyboard suggestions are turned off because suggestionAdapter supplies the drop-down
		// entries.
		searchEdit.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

		voiceSearchButton = findViewById(ViewIds.geocode_voiceSearch);
		clearEditButton = findViewById(ViewIds.geocode_clearEdit);

		exportButton = (Button) findViewById(ViewIds.geocode_menu_export);
		exportButton.setOnClickListener(exportClickListener);

		// BIND_AUTO_CREATE starts the service if it is not running. The matching unbind happens in
		// onDestroy.
		bindService(new Intent(YanosikApplication.getAppContext(), GeocodeService.class), geocodeConnection, BIND_AUTO_CREATE);

		resultLoader = new TrackXmlStorage(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Teardown only runs if the service was set. An IllegalArgumentException from
		// unbindService is logged, so closing the screen cannot crash here.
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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GeocodeDescription description = suggestionAdapter.getResultAt(position);
		// Extra state 1 drops the first suggestion and re-sets the same text, which makes the
		// field filter again; the cursor then goes to the end and a runnable is posted. States 2
		// and 3 do nothing. Any other state opens the result with the keyboard flag set.
		if (description.getExtraState() == 1) {
			suggestionAdapter.removeAt(0);
			searchEdit.setText(searchEdit.getText());
			searchEdit.setSelection(searchEdit.getText().length());

			searchEdit.post(new GeocodeParrotDropDownRunnable(this));
		} else if (description.getExtraState() != 3 && description.getExtraState() != 2) {
			openResult(description, true);
		}
	}

	private void openResult(GeocodeDescription description, boolean showKeyboard) {
		// A result without coordinates is silently ignored, so nothing opens.
		if (description == null || description.getCoordinates() == null) {
			return;
		}

		Intent intent = new Intent(this, GeocodeResultActivity.class);
		// GeocodeResultActivity reads these extra keys under exactly these names.
		intent.putExtra("gcod_e", description);
		intent.putExtra("show_keyboard", showKeyboard);
		// onActivityResult handles this request code for results -2, -3, -4 and RESULT_CANCELED.
		startActivityForResult(intent, 461778);
		ActivityUtils.transitionSlideInRight(this);
	}

	private void openSummaryMap() {
		// A result of -7 under this request code makes onActivityResult finish this screen as
		// well.
		startActivityForResult(new Intent(this, SummaryMapActivity.class), 461779);
		ActivityUtils.transitionSlideInRight(this);
	}

	/**
	 * The same list is stored in the group and in recentResults, so both see one set of points.
	 */
	void fillRecentGroup(RouteGroup group) {
		List<GeocodeDescription> poi = geocodeService.getHistoryCache().getAll();
		group.setPoints(poi);
		recentResults = poi;
	}

	void fillFavouriteGroup(RouteGroup group) {
		List<GeocodeDescription> poi = geocodeService.getFavouriteCache().getAll();
		group.setPoints(poi);
		favouriteResults = poi;
	}

	@Override
	public void onItemSelected(int group, int child, GeocodeDescription selected) {
		// The group and child ints are formatted with %s, e.g. "onButtonClick: 0, 2, ...".
		Logger.logInfo(String.format("onButtonClick: %s, %s, %s", group, child, selected.toString()));
		geocodeService.addToHistory(selected);

		openSummaryMap();
	}

	@Override
	public void onItemRemoved(int group, int child, GeocodeDescription removed) {
		Logger.logInfo(String.format("onButtonDeleteClick: %s, %s, %s", group, child, removed.toString()));

		((group == 0) ? geocodeService.getFavouriteCache() : geocodeService.getHistoryCache()).remove(removed);

		if (resultListAdapter != null) {
			resultListAdapter.removeChild(group, child);
			resultListAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemSwapped(int groupIndex, int childIndex, GeocodeDescription origin, GeocodeDescription target) {
		// Reorders are written to the cache only in edit mode, so drags made outside edit mode are
		// not saved.
		if (!editingPosition) {
			return;
		}

		((groupIndex == 0) ? geocodeService.getFavouriteCache() : geocodeService.getHistoryCache()).swap(origin, target);
	}

	@Override
	public void onItemEdited(int group, int child, GeocodeDescription selected) {
		// Returns the chosen point's coordinates to the caller with the same code and extras as
		// onLocationChanged.
		Intent intent = new Intent();
		intent.putExtra("lat", selected.getCoordinates().getLatitude());
		intent.putExtra("lon", selected.getCoordinates().getLongitude());
		setResult(62351, intent);
		finish();
	}

	@Override
	public void onDataChanged() {
	}

	@Override
	public void onLocationChanged(Coordinates location) {
		Intent intent = new Intent();
		intent.putExtra("lat", location.getLatitude());
		intent.putExtra("lon", location.getLongitude());
		setResult(62351, intent);
		finish();
	}

	@Override
	public void onResults(boolean finalResult, List<GeocodeDescription> results) {
	}

	final void refreshResults() {
		// Nothing changes unless load() returns true. The caches are cleared before saving, so
		// loaded tracks replace the cached entries instead of adding to them.
		if (resultLoader.load()) {

			//save loaded results into cache
			geocodeService.clearCaches();
			geocodeService.saveToCaches(resultLoader.getFavouriteTracks(), resultLoader.getHistoryTracks());

			//refresh results view
			resultGroups.clear();
			fillFavouriteGroup(recentGroup);
			fillRecentGroup(favouriteGroup);
			resultGroups.add(recentGroup);
			resultGroups.add(favouriteGroup);
			hostActivity.runOnUiThread(refreshTask);
			expandGroups();
		}
	}

	final void showExportDialog() {
		final Dialog dialog = new Dialog(hostActivity, StyleIds.Dialog);
		dialog.setContentView(Layouts.dialog_export);
		// Touching outside does not dismiss the dialog, so the user must use its buttons or back.
		dialog.setCanceledOnTouchOutside(false);

		Button exportButton = (Button) dialog.findViewById(ViewIds.button_export);
		exportButton.setOnClickListener(new GeocodeParrotExportClickListener(this, dialog));

		Button importButton = (Button) dialog.findViewById(ViewIds.button_import);
		importButton.setOnClickListener(new GeocodeParrotClearClickListener(this, dialog));

		dialog.show();
	}

	public void onStopNavigation(View buttonView) {
		NaviManager.stopNaviService();
		finish();
	}

	public void onSearchDestination(View buttonView) {
		// Fewer than two characters shows a toast: "A" is rejected, "Ab" is searched.
		if (searchEdit.length() < 2) {
			Toast.makeText(this, getString(StringResources.new_poi_invalid_name), Toast.LENGTH_SHORT).show();
		} else {
			// show drop down
			if (geocodeService != null) {
				// The adapter gets the service before filtering. While the service is null, the
				// tap does nothing.
				suggestionAdapter.setGeocodeService(geocodeService);
				suggestionAdapter.getFilter().filter(searchEdit.getText());
				// Posting defers the runnable until after the current UI pass, once the filter
				// request has been issued.
				searchEdit.post(new GeocodeParrotDropDownRunnable2(this));
				hideKeyboard();
			}
		}
	}

	private void hideKeyboard() {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	public void onEditPosition(View buttonView) {
		// The button background shows the mode. Entering edit mode also hides the keyboard so the
		// list can be reordered.
		if (editingPosition) {
			buttonView.setBackgroundResource(DrawableIds.btn_nomargin_normal);
			setEditingPosition(false);
		} else {
			buttonView.setBackgroundResource(DrawableIds.btn_nomargin_pressed);
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
			setEditingPosition(true);
		}
	}

	private void setEditingPosition(boolean editingPosition) {
		this.editingPosition = editingPosition;
		// The flag is stored even when the adapter is null, so onItemSwapped still respects it.
		if (resultListAdapter != null) {
			resultListAdapter.setEditMode(editingPosition);
			resultListAdapter.notifyDataSetChanged();
		}
	}

	final void expandGroups() {
		// Each of the two groups is expanded or collapsed from its saved flag, which defaults to
		// visible.
		if (isGroupVisible(0)) {
			groupList.expandGroup(0);
		} else {
			groupList.collapseGroup(0);
		}

		if (isGroupVisible(1)) {
			groupList.expandGroup(1);
		} else {
			groupList.collapseGroup(1);
		}

		// group listener
		groupList.setOnGroupCollapseListener(new GeocodeParrotGroupCollapseListener(this));
		groupList.setOnGroupExpandListener(new GeocodeParrotGroupExpandListener(this));
	}

	public boolean isGroupVisible(int group) {
		SharedPreferences pro = PreferenceManager.getDefaultSharedPreferences(this);
		// The keys are "group_visibility_0" and "group_visibility_1". A missing key reads as true.
		return pro.getBoolean("group_visibility_" + group, true);
	}

	public void setGroupVisible(int group, boolean visible) {
		SharedPreferences pro = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = pro.edit();
		editor.putBoolean("group_visibility_" + group, visible);
		// commit writes synchronously, so the next isGroupVisible call sees the new value.
		editor.commit();
	}

	public void onClearEditClick(View view) {
		searchEdit.setText("");
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Exactly one of the voice and clear buttons is visible. INVISIBLE keeps the hidden
		// button's layout space.
		if (s.toString().length() == 0) {
			voiceSearchButton.setVisibility(View.VISIBLE);
			clearEditButton.setVisibility(View.INVISIBLE);
		} else {
			voiceSearchButton.setVisibility(View.INVISIBLE);
			clearEditButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	// VOICE
	public void onVoiceSearchClick(View view) {
		// Request code 1 is matched in onActivityResult to put the spoken text into the field.
		startVoiceRecognition(1, getString(StringResources.geocode_enter_route_destination));
	}

	private void startVoiceRecognition(int requestCode, String prompt) {
		// If no activity handles the speech intent, the exception is logged and nothing else
		// happens.
		try {
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
			startActivityForResult(intent, requestCode);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 1 && resultCode == RESULT_OK) {
			// Only the first match is used. A missing list, an empty list or a blank match leaves
			// the field unchanged.
			String result = "";

			ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			if (matches != null && matches.size() > 0)
				result = matches.get(0);

			if (!result.trim().equals("")) {
				getWindow().setSoftInputMode(5);
				searchEdit.setText(result);
				searchEdit.setSelection(searchEdit.getText().length());
			}
		}

		// When the result screen is cancelled, the text is set to itself to filter again, and the
		// cursor goes to the end.
		if (requestCode == 461778 && resultCode == RESULT_CANCELED) {
			getWindow().setSoftInputMode(5);
			searchEdit.setText(searchEdit.getText());
			searchEdit.setSelection(searchEdit.getText().length());
		}

		// Each check is independent, but only one request/result pair can match per call. -2 keeps
		// the keyboard hidden, -4 opens the summary map, and -3 or -7 closes this screen.
		if (requestCode == 461778 && resultCode == -2) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
		if (requestCode == 461778 && resultCode == -4) {
			openSummaryMap();
		}
		if (requestCode == 461778 && resultCode == -3) {
			finish();
		}
		if (requestCode == 461779 && resultCode == -7) {
			finish();
		}
	}

	@Override
	public void onItemChecked(int group, int child, GeocodeDescription selected) {
		// The keyboard flag is false here, so backing out of the result screen reports -2 and the
		// keyboard stays hidden.
		openResult(selected, false);
	}

	@Override
	public void onItemSelected(GeocodeDescription description) {
		String street = "";
		String city = "";
		// The POI name is used first, then the place name. For city "Kraków" and place "Rynek"
		// with no POI, the text becomes "Kraków, Rynek " with a trailing space. With neither name
		// it is "Kraków, ".
		if (!description.getPoiName().equals("")) {
			street = new StringBuilder(String.valueOf(description.getCityName())).append(", ").append(description.getPoiName())
					.append(" ").toString();
		} else if (!description.getPlaceName().equals("")) {
			street = new StringBuilder(String.valueOf(description.getCityName())).append(", ").append(description.getPlaceName())
					.append(" ").toString();
		} else {
			street = new StringBuilder(String.valueOf(description.getCityName())).append(", ").toString();
		}
		city = street;

		searchEdit.setText(city);
		// The cursor goes after the trailing space so the user can keep typing.
		searchEdit.setSelection(city.length());
	}
}
