/*
 * Runs a destination search screen with an address field that offers autocomplete suggestions and
 * voice input, and an expandable list of saved points grouped into favourites and history. The
 * point lists come from caches of a bound GeocodeService, and reloadGroups can refill those caches
 * from TrackXmlStorage. Picking an entry opens GeocodeResultActivity or SummaryMapActivity for a
 * result, and onActivityResult then decides whether to refocus the keyboard, open the map or
 * finish. Choosing coordinates finishes the screen with lat/lon extras under result code 62351.
 * Methods that use geocodeService assume it is already set, and only onDestroy checks it for null.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.geocode.tracks.TrackXmlStorage;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviManager;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeListener;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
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

/**
 * Serves as the listener for its own text field, suggestion list, geocode service and list
 * adapters, so every callback below reads and changes the same fields.
 */
public class GeocodeNewActivity extends BasePreferenceActivity implements TextWatcher,
        AdapterView.OnItemClickListener, GeocodeListener, ItemChangeListener, ResultListener {
    /**
     * Backs every favourite and history cache call, and onDestroy sets it back to null after
     * unbinding.
     */
    GeocodeService geocodeService;
    GeocodeAutocompleteAdapter suggestionAdapter;
    AutoCompleteTextView addressInput;
    ExpandableListView resultsList;
    GeocodeAdapter expandableAdapter;
    /**
     * Gates reordering in onItemSwapped; onEditPosition toggles it through showAutorunPrompt.
     */
    private boolean editMode;
    private View voiceSearchButton;
    private View clearButton;
    private Button exportButton;
    /**
     * Both lists must be loaded before updateExportButtonText runs, because it calls size() on
     * each without a null check.
     */
    List<GeocodeDescription> favoritePoints;
    List<GeocodeDescription> recentPoints;
    RouteGroup recentGroup;
    RouteGroup favoriteGroup;
    List<RouteGroup> groups;
    TrackXmlStorage trackStorage;
    /**
     * Gives the dialog its context and lets reloadGroups call runOnUiThread.
     */
    Activity activity = this;

    /**
     * Created during field initialisation, so each of these helpers holds this activity before
     * onCreate runs.
     */
    private ServiceConnection geocodeConnection = new GeocodeNewServiceConnection(this);
    private OnClickListener exportClickListener = new GeocodeNewSearchClickListener(this);
    Runnable updateGroups = new GeocodeNewNotifyRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_geocode_new);

        suggestionAdapter = new GeocodeAutocompleteAdapter(this, this);

        voiceSearchButton = findViewById(ViewIds.geocode_voiceSearch);
        clearButton = findViewById(ViewIds.geocode_clearEdit);

        // The layout must contain a GeocodeAutoCompleteTextView under this id, or the cast throws
        // ClassCastException.
        addressInput = (GeocodeAutoCompleteTextView)findViewById(ViewIds.geocode_edit);
        addressInput.setAdapter(suggestionAdapter);
        addressInput.setOnItemClickListener(this);
        addressInput.addTextChangedListener(this);
        addressInput.setOnEditorActionListener(editorActionListener);
        addressInput.setOnClickListener(new GeocodeNewDropDownClickListener(this));

        // Capitalises each word and turns off keyboard suggestions; the autocomplete entries come
        // from suggestionAdapter instead.
        addressInput.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        exportButton = (Button)findViewById(ViewIds.geocode_menu_export);
        exportButton.setOnClickListener(exportClickListener);

        Intent bindGeocode = new Intent(YanosikApplication.getAppContext(), GeocodeService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running.
        bindService(bindGeocode, geocodeConnection, Context.BIND_AUTO_CREATE);

        trackStorage = new TrackXmlStorage(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only when the service is set; unbindService throws IllegalArgumentException for
        // a connection that is not registered, and that is logged rather than allowed to crash
        // onDestroy.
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

    /**
     * Field initialisers run before onCreate, so this listener is already set when onCreate
     * attaches it to addressInput.
     */
    private TextView.OnEditorActionListener editorActionListener = new GeocodeNewEditorActionListener(this);

    final void updateExportButtonText() {
        // Changes the label only in portrait, so landscape keeps whatever text the button already
        // has; with no recent and no favourite points it shows the import label, otherwise the
        // export/import label.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            if (recentPoints.size() == 0 && favoritePoints.size() == 0)
                exportButton.setText(StringResources.geocode_tracks_import);
            else
                exportButton.setText(StringResources.geocode_tracks_export_import);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GeocodeDescription description = this.suggestionAdapter.getResultAt(position);
        // Extra state 1 drops the first suggestion, resets the text to its current value so the
        // field filters again, puts the cursor at the end and posts a runnable to run after the
        // current UI work; states 2 and 3 do nothing, and any other state opens the result with
        // the keyboard shown.
        if (description.getExtraState() == 1) {
            suggestionAdapter.removeAt(0);
            this.addressInput.setText(this.addressInput.getText());
            this.addressInput.setSelection(this.addressInput.getText().length());
            this.addressInput.post(new GeocodeNewDropDownRunnable(this));
        } else if (description.getExtraState() != 3 && description.getExtraState() != 2)
            openGeocodeResult(description, true);
    }

    void openGeocodeResult(GeocodeDescription description, boolean showKeyboard) {
        // Silently returns when there is no description or no coordinates, so such entries never
        // open the result screen.
        if (description == null || description.getCoordinates() == null)
            return;

        Intent intent = new Intent(this, GeocodeResultActivity.class);
        // The extra keys must match the ones GeocodeResultActivity reads; request code 461778 is
        // matched in onActivityResult.
        intent.putExtra("gcod_e", description);
        intent.putExtra("show_keyboard", showKeyboard);
        startActivityForResult(intent, 461778);
        ActivityUtils.transitionSlideInRight(this);
    }

    private void openSummaryMap() {
        Intent intent = new Intent(this, SummaryMapActivity.class);
        // Request code 461779 is matched in onActivityResult, where result -7 finishes this
        // screen.
        startActivityForResult(intent, 461779);
        ActivityUtils.transitionSlideInRight(this);
    }

    void loadRecentGroup(RouteGroup recentGroup) {
        // Replaces the group's points with every history cache entry; recentPoints then refers to
        // the same list object as the group.
        List<GeocodeDescription> requestList = this.geocodeService.getHistoryCache().getAll();

        // The logged count is the group's size before its points are replaced.
        Logger.logWarning("xxxhis" + String.valueOf(recentGroup.getPoints().size()));
        recentGroup.setPoints(requestList);
        recentPoints = requestList;
    }

    void loadFavoriteGroup(RouteGroup favoriteGroup) {
        // Same steps as loadRecentGroup, but reads the favourite cache and sets favoritePoints.
        List<GeocodeDescription> requestList = this.geocodeService.getFavouriteCache().getAll();

        Logger.logWarning("xxxfa" + String.valueOf(favoriteGroup.getPoints().size()));
        favoriteGroup.setPoints(requestList);
        favoritePoints = requestList;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text shows the voice button and hides the clear button, and any text does the
        // reverse; INVISIBLE keeps each button's space in the layout.
        if (s.toString().length() == 0) {
            voiceSearchButton.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            voiceSearchButton.setVisibility(View.INVISIBLE);
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemSelected(int groupPos, int childPos, GeocodeDescription geocodeDescription) {
        Logger.logInfo(String.format("onButtonClick: %s, %s, %s", groupPos, childPos,
                geocodeDescription.toString()));

        // Records the chosen point in history before the summary map opens.
        geocodeService.addToHistory(geocodeDescription);
        openSummaryMap();
    }

    @Override
    public void onItemRemoved(int groupPos, int childPos, GeocodeDescription geocodeDescription) {
        Logger.logInfo(String.format("onButtonDeleteClick: %s, %s, %s", groupPos, childPos,
                geocodeDescription.toString()));

        // group 0 holds the favourites, group 1 the history
        (groupPos == 0 ? geocodeService.getFavouriteCache() : geocodeService.getHistoryCache())
                .remove(geocodeDescription);

        // The adapter may not be set yet, so only the cache change is guaranteed here.
        if (expandableAdapter != null) {
            expandableAdapter.removeChild(groupPos, childPos);
            expandableAdapter.notifyDataSetChanged();
        }

        updateExportButtonText();
    }

    @Override
    public void onItemSwapped(int groupPos, int childPos, GeocodeDescription geocodeDescription,
                              GeocodeDescription geocodeDescription2) {
        // Swaps are ignored outside edit mode; inside it, expandableAdapter must be set, as it is
        // not null-checked.
        if (this.editMode) {
            (groupPos == 0 ? this.geocodeService.getFavouriteCache() : this.geocodeService.getHistoryCache())
                    .swap(geocodeDescription, geocodeDescription2);
            this.expandableAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemEdited(int groupPos, int childPos, GeocodeDescription geocodeDescription) {
        Intent returnIntent = new Intent();
        // Needs non-null coordinates; the caller receives lat and lon under result code 62351, the
        // same contract as onLocationChanged.
        returnIntent.putExtra("lat", geocodeDescription.getCoordinates().getLatitude());
        returnIntent.putExtra("lon", geocodeDescription.getCoordinates().getLongitude());
        setResult(62351, returnIntent);
        finish();
    }

    @Override
    public void onDataChanged() {

    }

    @Override
    public void onLocationChanged(Coordinates coordinates) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("lat", coordinates.getLatitude());
        returnIntent.putExtra("lon", coordinates.getLongitude());
        setResult(62351, returnIntent);
        finish();
    }

    @Override
    public void onResults(boolean newSearch, List<GeocodeDescription> results) {
    }

    final void reloadGroups() {
        // Does nothing when trackStorage.load() returns false, so the caches and groups stay as
        // they were.
        if (trackStorage.load()) {
            // Clears the caches and refills them before the load methods run, because those
            // methods read everything through getAll.
            geocodeService.clearCaches();
            geocodeService.saveToCaches(trackStorage.getFavouriteTracks(),
                    trackStorage.getHistoryTracks());
            Logger.logWarning("xxx" + trackStorage.getFavouriteTracks() + " " + trackStorage.getHistoryTracks());

            // Needs groups, both RouteGroup fields and resultsList to be non-null, since none of
            // them is checked here.
            groups.clear();
            Logger.logWarning("xxx" + String.valueOf(groups.size()));
            loadFavoriteGroup(recentGroup);
            loadRecentGroup(favoriteGroup);
            groups.add(recentGroup);
            groups.add(favoriteGroup);

            // runOnUiThread runs the update at once when called on the UI thread and posts it
            // otherwise.
            activity.runOnUiThread(updateGroups);

            updateGroupExpansion();
            updateExportButtonText();
        }
    }

    public void onVoiceSearchClick(View view) {
        // Request code 1 marks the voice result handled in onActivityResult.
        startVoiceRecognition(1, this.getString(StringResources.geocode_enter_route_destination));
    }

    final void showExportDialog() {
        // Touching outside does not close the dialog, so it stays open until closed by code; both
        // button listeners receive the dialog.
        final Dialog exportDialog = new Dialog(activity, StyleIds.Dialog);
        exportDialog.setContentView(Layouts.dialog_export);
        exportDialog.setCanceledOnTouchOutside(false);

        // This local button shadows the exportButton field for the rest of the method.
        Button exportButton = (Button)exportDialog.findViewById(ViewIds.button_export);
        exportButton.setOnClickListener(new GeocodeNewExportClickListener(this, exportDialog));

        Button importButton = (Button)exportDialog.findViewById(ViewIds.button_import);
        importButton.setOnClickListener(new GeocodeNewClearClickListener(this, exportDialog));

        exportDialog.show();
    }

    private void startVoiceRecognition(int requestCode, String message) {
        // Any failure to start recognition, such as no app handling the intent, is logged and the
        // screen continues without voice input.
        try {
            Intent recognizeIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            recognizeIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            recognizeIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, message);
            startActivityForResult(recognizeIntent, requestCode);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes only the first recognised phrase; an empty or whitespace-only result leaves the
        // field unchanged, otherwise the keyboard is forced visible and the cursor placed after
        // the text.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String result = "";
            ArrayList<String> stringArrayListExtra = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                result = stringArrayListExtra.get(0);
            }
            if (!result.trim().equals("")) {
                this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                addressInput.setText(result);
                addressInput.setSelection(addressInput.getText().length());
            }

        }

        // Each check is independent, so one result runs at most the branch that matches its
        // request code and result code.
        if (requestCode == 461778 && resultCode == RESULT_CANCELED) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // Setting the same text again makes the field filter again, as the suggestion click
            // does.
            this.addressInput.setText(this.addressInput.getText());
            this.addressInput.setSelection(this.addressInput.getText().length());
        }

        if (requestCode == 461778 && resultCode == -2) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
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
    public void onItemChecked(int groupPos, int childPos, GeocodeDescription geocodeDescription) {
        // Same as a suggestion click, but the result screen opens with the keyboard hidden.
        openGeocodeResult(geocodeDescription, false);
    }

    @Override
    public void onItemSelected(GeocodeDescription geocodeDescription) {
        String text;
        // Prefers the POI name, then the place name, else the city alone; for example city "A",
        // empty POI and place "B" gives "A, B ". Each getter must return a non-null value, since
        // equals is called on it.
        if (!geocodeDescription.getPoiName().equals(""))
            text = geocodeDescription.getCityName() + ", " + geocodeDescription.getPoiName() + " ";
        else if (!geocodeDescription.getPlaceName().equals(""))
            text = geocodeDescription.getCityName() + ", " + geocodeDescription.getPlaceName() + " ";
        else
            text = geocodeDescription.getCityName() + ", ";

        addressInput.setText(text);
        // Places the cursor after the trailing space or comma so the user can keep typing.
        addressInput.setSelection(text.length());
    }

    public void onStopNavigation(View view) {
        NaviManager.stopNaviService();
        finish();
    }

    public void onEditPosition(View view) {
        // Leaving edit mode restores the normal background; entering it shows the pressed
        // background and hides the keyboard first.
        if (editMode) {
            view.setBackgroundResource(DrawableIds.btn_nomargin_normal);
            showAutorunPrompt(false);
        } else {
            view.setBackgroundResource(DrawableIds.btn_nomargin_pressed);
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.addressInput.getWindowToken(), 0);
            showAutorunPrompt(true);
        }
    }

    private void showAutorunPrompt(boolean editMode) {
        // Stores the flag before updating the adapter, so onItemSwapped sees the new mode even
        // when no adapter is set.
        this.editMode = editMode;

        if (expandableAdapter != null) {
            expandableAdapter.setEditMode(editMode);
            expandableAdapter.notifyDataSetChanged();
        }
    }

    public void onClearEditClick(View view) {
        // Clearing the text fires onTextChanged, which shows the voice button again.
        addressInput.setText("");
    }

    final void updateGroupExpansion() {
        // Applies the stored state of groups 0 and 1 before attaching new listeners, so on a first
        // call these expand and collapse calls reach no listener.
        if (isGroupVisible(0))
            resultsList.expandGroup(0);
        else
            resultsList.collapseGroup(0);

        if (isGroupVisible(1))
            resultsList.expandGroup(1);
        else
            resultsList.collapseGroup(1);

        resultsList.setOnGroupCollapseListener(new GeocodeNewGroupCollapseListener(this));
        resultsList.setOnGroupExpandListener(new GeocodeNewGroupExpandListener(this));
    }

    public boolean isGroupVisible(int groupPos) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to true, so a group with no stored key, such as group_visibility_0, starts
        // expanded.
        return pref.getBoolean("group_visibility_" + (groupPos), true);
    }

    public void setGroupVisible(int groupPos, boolean isVisible) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        Editor ed = pref.edit();
        ed.putBoolean("group_visibility_" + (groupPos), isVisible);
        // commit writes synchronously and returns a success flag, which is ignored here.
        ed.commit();
    }
}
