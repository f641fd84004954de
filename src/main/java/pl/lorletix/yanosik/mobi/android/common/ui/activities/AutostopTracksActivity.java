/*
 * Screen for finding or offering shared rides. The user picks a start and a destination in two
 * geocode autocomplete fields, and a date and a time that together set tripCalendar, then searches
 * or saves a trip. logResume binds the geocode and track services, and logPause detaches the
 * listeners and unbinds both. Search results come back through onTracksReceived, which rebuilds
 * trackItems, the list the track adapter also reads. Every result and failure callback hides
 * progressView, which SearchClickListener shows. When no phone number is saved, onCreate builds a
 * phone dialog that each logResume shows again until onPhoneSaved clears it.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import a.a.a.a.a.d;
import a.a.a.a.a.i;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;
import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.AutostopService;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.AutostopStateListener;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.AutostopTrackListener;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.AutostopTracksListener;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.ConnectionErrorListener;
import pl.lorletix.yanosik.mobi.android.common.services.geocode.GeocodeAutocompleteAdapter;
import pl.lorletix.yanosik.mobi.android.common.services.geocode.GeocodeService2;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopRoute;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.ChangeType;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.autostop.AutostopActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem.DashboardItem;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem.ModelItem;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem.TextItem;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.GeocodeAutoCompleteTextView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.MinMaxInputFilter;

public class AutostopTracksActivity extends BasePreferenceActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener,
	AutostopStateListener, AutostopTracksListener, ConnectionErrorListener, AutostopTrackListener {

    /**
     * Dialogs, toasts and the helper listeners use this activity as their Context.
     */
    Context context = this;
    GeocodeAutoCompleteTextView tripFromView, tripToView;
    private EditText tripDateEdit, tripTimeEdit;
    private View buttonsLayout;

    AlertDialog phoneDialog;
    View phoneDialogView;

    /**
     * These stay null until a place is chosen, and are restored from saved state. Both search and
     * save refuse to proceed unless both are set.
     */
    GeocodeDescription fromPoint, toPoint;
    GeocodeAutocompleteAdapter tripFromAdapter, tripToAdapter;
    /**
     * AutostopGeocodeConnection sets this and logPause clears it. A non-null value means the
     * geocode binding is active.
     */
    GeocodeService2 geocodeService;
    private ServiceConnection geocodeConnection = new AutostopGeocodeConnection(this);

    private pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.TrackListAdapter tracksAdapter;
    AutostopService trackService;
    String query = "";
    /**
     * Holds the moment to search for or save. onDateSet changes only the date fields and onTimeSet
     * only the hour and minute, so the two pickers can be used in either order.
     */
    Calendar tripCalendar = Calendar.getInstance();
    /**
     * The adapter is built on this exact list, so any change to it must be followed by
     * tracksAdapter.notifyDataSetChanged().
     */
    List<DashboardItem> trackItems = new ArrayList<DashboardItem>();
    LinearLayout progressView;
    ListView tracksList;
    private ViewGroup infoContainer;

    private ServiceConnection trackConnection = new TrackServiceConnection(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	setContentView(Layouts.activity_yanosik_autostop_tracks);

	setTitle(StringResources.menu_autostop);
	setExtraButton(DrawableIds.ic_menu_edit, new ShowDialogClickListener(this));

	infoContainer = (ViewGroup) findViewById(ViewIds.info);
	progressView = (LinearLayout) findViewById(ViewIds.autostop_progressView);

	tripFromAdapter = new GeocodeAutocompleteAdapter(this);
	tripToAdapter = new GeocodeAutocompleteAdapter(this);
	tripFromView = (GeocodeAutoCompleteTextView) findViewById(ViewIds.autostop_tripFrom);

	tripToView = (GeocodeAutoCompleteTextView) findViewById(ViewIds.autostop_tripTo);
	buttonsLayout = findViewById(ViewIds.autostop_buttonsLayout);
	// The extra buttons stay hidden until a search returns at least one route.
	buttonsLayout.setVisibility(View.GONE);

	tripFromAdapter.setSelectionListener(new SourceSuggestionCallback(this));
	tripFromView.setOnEditorActionListener(new SourceEditorActionListener(this));
	tripFromView.setOnItemClickListener(new SourceItemClickListener(this));

	tripToAdapter.setSelectionListener(new DestinationSuggestionCallback(this));
	tripToView.setOnEditorActionListener(new DestinationEditorActionListener(this));
	tripToView.setOnItemClickListener(new DestinationItemClickListener(this));

	// Both adapters are created before the geocode service exists. They get the service later,
	// when AutostopGeocodeConnection fires.
	tripFromView.setAdapter(tripFromAdapter);
	tripToView.setAdapter(tripToAdapter);

	tripFromView.setOnClickListener(new TripFromDropdownClickListener(this));
	tripFromView.setInputType(532480);
	tripToView.setOnClickListener(new TripToDropdownClickListener(this));
	tripToView.setInputType(532480);

	tripDateEdit = (EditText) findViewById(ViewIds.autostop_tripDate);
	tripDateEdit.setOnTouchListener(new TripDateTouchListener(this));

	findViewById(ViewIds.autostop_btn_currentLocation).setOnClickListener(new CurrentLocationClickListener(this));

	// This sets only the text. logResume later overwrites both the date and the time fields from
	// tripCalendar and the current time.
	tripDateEdit.setText(getDefaultTripDate());

	tripTimeEdit = (EditText) findViewById(ViewIds.autostop_tripTime);
	tripTimeEdit.setOnTouchListener(new TripTimeTouchListener(this));

	findViewById(ViewIds.btn_search).setOnClickListener(new SearchClickListener(this));

	tracksList = (ListView) this.findViewById(ViewIds.autostop_tracksList);
	tracksAdapter = new pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.TrackListAdapter(this.getApplicationContext(), trackItems);
	tracksAdapter.setListener(new TrackActionHandler(this));
	tracksList.setAdapter(tracksAdapter);

	tracksList.setOnItemClickListener(new TrackItemClickListener(this));

	Button saveButton = (Button) findViewById(ViewIds.autostop_saveButton);
	saveButton.setOnClickListener(new SaveTrackClickListener(this));

	// Runs on a background thread, so onCreate does not wait for a location or a network reply.
	fetchCurrentLocation();
	
	// The phone dialog is only built here, not shown. logResume shows it, and keeps the reference
	// so onPhoneSaved can read and dismiss it.
	if (!ActivationState.getInstance().hasPhoneNumber()) {
	    phoneDialog = showAutorunPrompt(false);
	} else {
	    phoneDialog = null;
	}

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
	super.onSaveInstanceState(outState);

	// Each point is written to its own nested Bundle under a fixed key, and onRestoreInstanceState
	// reads the same keys back.
	if (fromPoint != null) {
	    Bundle fromBundle = new Bundle();
	    fromPoint.saveToBundle(fromBundle);
	    outState.putBundle("fromPoint", fromBundle);
	}

	if (toPoint != null) {
	    Bundle toBundle = new Bundle();
	    toPoint.saveToBundle(toBundle);
	    outState.putBundle("toPoint", toBundle);
	}

	// Each open dialog's state is merged into outState, then the dialog is dismissed so it is not
	// left attached to an activity being torn down.
	if (tripPlanDialog != null) {
	    outState.putAll(tripPlanDialog.onSaveInstanceState());
	    tripPlanDialog.dismiss();
	}

	if (phoneDialog != null) {
	    outState.putAll(phoneDialog.onSaveInstanceState());
	    phoneDialog.dismiss();
	}

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
	super.onRestoreInstanceState(savedInstanceState);

	// A key that was never saved yields null, so a point that was unset before recreation stays
	// null.
	Bundle fromBundle = savedInstanceState.getBundle("fromPoint");
	if (fromBundle != null) {
	    fromPoint = new GeocodeDescription();
	    fromPoint.restoreFromBundle(fromBundle);
	}

	Bundle toBundle = savedInstanceState.getBundle("toPoint");
	if (toBundle != null) {
	    toPoint = new GeocodeDescription();
	    toPoint.restoreFromBundle(toBundle);
	}

	// In a recreated activity, phoneDialog exists only if onCreate built it again, and
	// tripPlanDialog only if showDetailsDialog has already run.
	if (tripPlanDialog != null) {
	    tripPlanDialog.onRestoreInstanceState(savedInstanceState);
	}

	if (phoneDialog != null) {
	    phoneDialog.onRestoreInstanceState(savedInstanceState);
	}

    }

    /**
     * Returns the current time plus one hour as HH:mm. At 23:30 this gives 00:30, because Calendar
     * carries the extra hour into the next day.
     */
    private CharSequence getDefaultTripTime() {
	Calendar calendar = Calendar.getInstance();
	calendar.add(Calendar.HOUR_OF_DAY, 1);
	SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
	return sdf.format(calendar.getTime());
    }

    @Override
    protected void logResume() {
	super.logResume();

	// Every resume moves the trip moment to now plus one hour, replacing any date or time picked
	// before. The date and time fields are reset to match.
	tripCalendar.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
	tripCalendar.add(Calendar.HOUR_OF_DAY, 1);
	tripDateEdit.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(tripCalendar.getTime()));

	// Both services are bound on every call, and the connections fill in geocodeService and
	// trackService when the bindings complete. BIND_AUTO_CREATE starts a service that is not yet
	// running.
	Intent geocodeIntent = new Intent(YanosikApplication.getAppContext(), GeocodeService2.class);
	bindService(geocodeIntent, geocodeConnection, Context.BIND_AUTO_CREATE);
	Intent trackIntent = new Intent(YanosikApplication.getAppContext(), AutostopService.class);
	bindService(trackIntent, trackConnection, Context.BIND_AUTO_CREATE);

	tripTimeEdit.setText(getDefaultTripTime());
	// The phone dialog is shown again on each resume until onPhoneSaved dismisses it and sets the
	// field to null.
	if (phoneDialog != null) {
	    phoneDialog.show();
	}
    }

    @Override
    protected void logPause() {
	super.logPause();

	// Unbinding is attempted only when a service was received. unbindService throws
	// IllegalArgumentException for a connection that is not registered, so that case is logged
	// instead of crashing.
	if (geocodeService != null) {
	    try {
		unbindService(geocodeConnection);
	    } catch (IllegalArgumentException e) {
		Logger.logException(e);
	    }
	    // Clearing the field makes the next logResume and connection callback start from a clean
	    // state.
	    geocodeService = null;
	}

	// The listeners are removed before unbinding, so the service does not call back into a paused
	// activity.
	if (trackService != null) {
	    Logger.logInfo("AutoStopTrackService - removing listener");
	    trackService.removeTracksListener((AutostopTracksListener) this);
	    trackService.removeEditListener((AutostopTrackListener) this);
	    trackService.removePhoneListener((ConnectionErrorListener) this);
	    try {
		unbindService(trackConnection);
	    } catch (IllegalArgumentException e) {
		Logger.logException(e);
	    }
	    trackService = null;
	}
    }
    @Override
    protected void onDestroy() { 
	a.a.a.a.a.d.a();
	super.onDestroy();
    }

    private String getDefaultTripDate() {
	SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
	return sdf.format(Calendar.getInstance().getTime());
    }

    public void fetchCurrentLocation() {
	// Starts a new thread on every call, including each click on the current-location button.
	Thread thread = new Thread(new CurrentLocationRunnable(this));
	thread.start();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
	// monthOfYear is zero-based, so it is shifted by one for display only. Day 5 with monthOfYear
	// 0 gives the prefix "05-01-". tripCalendar keeps the zero-based value.
	tripDateEdit.setText(String.format("%02d-%02d-%d", dayOfMonth, (monthOfYear + 1), year));
	tripCalendar.set(year, monthOfYear, dayOfMonth);
    }

    /**
     * Asks whether to catch the track with the given id. The dialog is not cancelable, so the user
     * must choose the positive or the negative button.
     */
    void showInviteDialog(long trackId) {
	Logger.logInfo("YanosikAutostopTracks - show invite dialog");

	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setMessage(StringResources.autostop_track_dialog_invite_message);
	builder.setTitle(StringResources.autostop_track_dialog_invite_title);
	builder.setPositiveButton(StringResources.autostop_catch, new StopTrackClickListener(this, trackId));

	builder.setNegativeButton(android.R.string.cancel, new DismissDialogClickListener(this));
	builder.setCancelable(false);
	builder.show();
    }

    /**
     * Appends one ModelItem per route after whatever is already in trackItems. It does not notify
     * the adapter, so the caller has to.
     */
    public void addTracks(List<AutostopRoute> tracks) {
	for (AutostopRoute track : tracks) {
	    trackItems.add(new ModelItem(track));
	}
    }

    /**
     * Hides the soft keyboard using the window token of the given field. Flags 0 means no extra
     * conditions apply.
     */
    public static void hideKeyboard(Activity activity, EditText tripTo) {
	InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
	imm.hideSoftInputFromWindow(tripTo.getWindowToken(), 0);
    }

    @Override
    public void onTracksReceived(List<AutostopRoute> routes) {
	// The list is rebuilt from scratch for each result. With 3 routes it ends up holding 4 items:
	// one header and three tracks.
	trackItems.clear();

	// Only a non-empty result relabels the search button, reveals the button row and adds the
	// header. An empty result opens the trip-plan dialog instead.
	if (routes.size() > 0) {
	    TextView searchButtonView = ((TextView) findViewById(ViewIds.btn_search));
	    searchButtonView.setText(StringResources.autostop_search);

	    buttonsLayout.setVisibility(View.VISIBLE);
	    trackItems.add(new TextItem(getString(StringResources.autostop_header_in_other_days)));
	} else {
	    showDetailsDialog();
	}
	// Runs for empty results too, where it adds nothing and leaves the list empty.
	addTracks(routes);
	tracksList.setVisibility(View.VISIBLE);
	// Required after the changes to trackItems, because the adapter reads that same list.
	tracksAdapter.notifyDataSetChanged();

	progressView.setVisibility(View.GONE);
    }

    @Override
    public void onTracksFailed() {
	d.a(this, StringResources.geocode_connection_error, i.a_3, infoContainer).b();
	progressView.setVisibility(View.GONE);
    }

    @Override
    public void onTrackEdited(ChangeType changeType) {
	// Only an ADD change leaves this screen for AutostopActivity. Every other change type just
	// hides the progress view.
	if (changeType == ChangeType.ADD) {
	    startActivity(new Intent(this, AutostopActivity.class));
	    this.finish();
	    ActivityUtils.transitionSlideInLeft(this);
	}
	progressView.setVisibility(View.GONE);
    }

    @Override
    public void onTrackEditFailed() {
	d.a(this, StringResources.geocode_connection_error, i.a_3, infoContainer).b();
	progressView.setVisibility(View.GONE);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
	// Formats the chosen time as two-digit hour and minute, for example 7 and 5 as "07:05". Only
	// the hour and minute of tripCalendar change, and its date stays as it was.
	tripTimeEdit.setText(String.format("%02d:%02d", hourOfDay, minute));
	tripCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
	tripCalendar.set(Calendar.MINUTE, minute);
    }

    /**
     * Built by showDetailsDialog. onSaveInstanceState and onRestoreInstanceState use it only when
     * it is non-null.
     */
    private AlertDialog tripPlanDialog;

    /**
     * Builds and shows the trip-plan dialog each time it is called. It opens from the save button
     * and from an empty search result.
     */
    @SuppressLint("InflateParams")
    final void showDetailsDialog() {
	LayoutInflater inflater = LayoutInflater.from(context);
	View mediaLayout = inflater.inflate(Layouts.item_autostop_details, null);
	EditText peopleCountField = ((EditText) mediaLayout.findViewById(ViewIds.dialog_people_count));
	EditText amountField = ((EditText) mediaLayout.findViewById(ViewIds.dialog_amount_money));

	// The bounds passed are 0 to 10 for the people count and 0 to 9999 for the amount. Each call
	// to setFilters replaces any earlier filters on that field.
	peopleCountField.setFilters(new InputFilter[] { new MinMaxInputFilter(0, 10) });
	amountField.setFilters(new InputFilter[] { new MinMaxInputFilter(0, 9999) });

	// The positive button's listener receives both fields so it can read their values when the
	// user saves.
	tripPlanDialog = new AlertDialog.Builder(context).setTitle(StringResources.trip_plan_title).setView(mediaLayout)
		.setPositiveButton(StringResources.dialog_save_track, new SubmitReportClickListener(this, amountField, peopleCountField))
		.setNegativeButton(StringResources.cancel, new CloseDialogClickListener(this)).create();

	tripPlanDialog.setOnShowListener(new ShowEmptyStateListener(this, mediaLayout));

	tripPlanDialog.show();
    }

    @Override
    public void onPhoneSaved() {
	// The null check makes a repeated callback harmless: the first one saves the number, dismisses
	// the dialog and clears the field.
	if (phoneDialog != null) {
	    // The number is read from the dialog's own field, not from phoneDialogView, which may
	    // belong to a later showAutorunPrompt call.
	    String phoneNumber = ((EditText) phoneDialog.findViewById(ViewIds.phoneNumber)).getText().toString();
	    ActivationState.getInstance().savePhoneNumber(phoneNumber);
	    phoneDialog.dismiss();
	    phoneDialog = null;
	}
    }

    @Override
    public void onPhoneSaveFailed() {
	// Brings the form back after a failed save: re-enables both buttons, shows the number field
	// and its label again, hides the progress view and reopens the soft keyboard on the field.
	phoneDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
	phoneDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(true);

	View phoneNumberView = phoneDialogView.findViewById(ViewIds.phoneNumber);
	phoneNumberView.setVisibility(View.VISIBLE);
	phoneDialogView.findViewById(ViewIds.phoneNumberText).setVisibility(View.VISIBLE);
	phoneDialogView.findViewById(ViewIds.autostop_progressView).setVisibility(View.GONE);

	InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
	imm.showSoftInput(phoneNumberView, InputMethodManager.SHOW_IMPLICIT);
    }

    @SuppressLint("InflateParams")
    AlertDialog showAutorunPrompt(final boolean isFinishing) {
	LayoutInflater inflater = LayoutInflater.from(context);
	// This view is kept in a field because onPhoneSaveFailed works on it after the dialog has
	// returned.
	phoneDialogView = inflater.inflate(Layouts.view_phone_number, null);
	EditText phoneNumberField = ((EditText) phoneDialogView.findViewById(ViewIds.phoneNumber));
	phoneNumberField.addTextChangedListener(new PhoneNumberTextWatcher(this));

	// The dialog is not cancelable, so it closes only through its buttons. The negative button's
	// listener receives isFinishing.
	AlertDialog dialog = new AlertDialog.Builder(this).setTitle(StringResources.autostop_phone_number_title)
		.setView(phoneDialogView).setPositiveButton(StringResources.confirm, new NoOpClickListener(this))
		.setNegativeButton(StringResources.cancel, new ExitOnDismissClickListener(this, isFinishing)).setCancelable(false).create();

	dialog.setOnShowListener(new DialogShowListener(this, dialog));

	// Pre-fills the field when a number is already saved. onCreate calls this method only when
	// there is none, so this branch applies to other callers.
	ActivationState activationState = ActivationState.getInstance();
	if (activationState.hasPhoneNumber()) {
	    phoneNumberField.setText(activationState.getPhoneNumber());
	}

	// The dialog is returned without being shown, and the caller decides when to show it.
	return dialog;
    }

    void onViewReady(View view) {
    }

    @Override
    public void onStateShown() {
	// Opens AutostopActivity and closes this screen, with the slide-in-right transition.
	startActivity(new Intent(this, AutostopActivity.class));
	finish();
	ActivityUtils.transitionSlideInRight(this);
    }

    @Override
    public void onStateHidden() {
    }
}
