/*
 * A floating panel for reporting road alerts at the current location, which also shows a distance
 * taken from an InformStatus. It starts collapsed. show() expands it, sizes the window and places
 * the top buttons and bars by the saved NOTIFY_POSITION. dismiss() collapses it and then tells the
 * AlertStateListener. Choosing a type through showAlert either starts a 5 second countdown next to
 * a cancel view or opens a scrolling list of further choices, and showAlertLayout sends the report
 * through PoiNotifier with the location captured at selection. Window size changes are requested
 * by broadcast, and the layoutParams, displayMetrics and timer fields are shared state that most
 * methods change in place.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.CarModel;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.poi.RegionBrandProvider;
import pl.lorletix.yanosik.mobi.android.common.util.Countdown;
import pl.lorletix.yanosik.mobi.android.common.util.DistanceFormatter;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.ui.views.SpeedTextView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.TimeoutIndicatorBackground;
import pl.lorletix.yanosik.mobi.android.common.ui.views.buttons.PoiButton;
import pl.lorletix.yanosik.mobi.android.resources.DimenRes;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/**
 * View with buttons for reporting POIs and the distance to the nearest POI.
 */
public class PoiAlertView extends LinearLayout {

    /**
     * Flaga wskazująca czy view jest włączony.
     */
    public static boolean alertActive = false;

    /**
     * Called only from dismiss, after the layout has been collapsed; when null, nobody is told.
     */
    AlertStateListener stateListener;

    private Context appContext;
    /**
     * Seconds loaded into the close timeout indicator on every expand and collapse; this is
     * separate from the 5 second countdown built in createCountdownTimer.
     */
    private float timeoutSeconds = 10;

    /**
     * Location for the next report. It is filled from LocationServiceControl.lastLocation only
     * when null, and cleared after each report so the next one reads a fresh position.
     */
    Location currentLocation;

    /**
     * Car model chosen for an undercover report. The empty string means none; any other value must
     * match a CarModel constant name, because showAlertLayout passes it to CarModel.valueOf.
     */
    String selectedPoiName = "";
    /**
     * Loaded once in initViews for the best location known at that moment, and not refreshed when
     * the position changes.
     */
    List<CarModel> nearbyPois;
    private RegionBrandProvider poiSource;
    TextView notifyText;
    /**
     * Filled by fillAlertTypes with four fixed types in a fixed order.
     */
    List<PoiType> alertTypes;

    private DistanceFormatter statusInfo = new DistanceFormatter();
    LinearLayout cancelLayout, centerLayout;

    /**
     * Default top-aligned params for the two top buttons; resetLayout restores them after
     * setButtonPositions has moved the buttons.
     */
    private RelativeLayout.LayoutParams leftButtonParams, rightButtonParams;
    private LinearLayout buttonsLayout;
    private LinearLayout distanceContainer;
    /**
     * One LayoutParams object for this view, changed in place by showFullLayout, resetLayout,
     * setButtonPositions and applyOrientation; a change takes effect only when setLayoutParams is
     * called again.
     */
    private LinearLayout.LayoutParams layoutParams;
    private LinearLayout topBar;
    private LinearLayout undercoverLayout;
    private LinearLayout normalButtons1;
    private LinearLayout normalButtons2;
    private LinearLayout testLayout;
    private InformStatus informStatus = null;

    /**
     * Refreshed from the default display before each size calculation, because the screen may have
     * rotated since the last one.
     */
    private DisplayMetrics displayMetrics;
    private View rootView;
    private TextView distanceText;
    private TextView unitText;
    private ImageView alertImage, secondaryImage;
    private ActivityKind parentType;
    private RelativeLayout buttonTopLeft;
    private RelativeLayout buttonTopRight;
    /**
     * Last visibility applied to the distance container. It starts as visible so that
     * setPoiViewVisibility can skip calls that change nothing.
     */
    private boolean poiViewVisible = true;
    private boolean poiDefaultFlag = true;
    private WindowManager windowManager;
    public LinearLayout scrollLayout;
    /**
     * Type chosen in showAlert; null until the first selection.
     */
    PoiType selectedType = null;
    /**
     * One listener shared by every item button added to the scroll list.
     */
    private View.OnClickListener itemClickListener;
    TimeoutIndicatorBackground closeTimeoutIndicator;
    private SpeedTextView speedText;
    /**
     * Must exist before resetLayout runs in initViews, since resetLayout and hideAlert call stop
     * on it.
     */
    Countdown timer;

    /**
     * Keeps the given context for resolving labels and runs the whole setup at once; if setup
     * throws, the exception is logged and the view is left partly built.
     */
    public PoiAlertView(Context context) {
        super(context);
        appContext = context;
        initViews(context);
    }

    /**
     * Ustawia typ aktywnosci nadrzednej.
     *
     * @param type typ aktywnosci
     */
    public void setParentType(ActivityKind type) {
        parentType = type;
    }

    /**
     * Zwraca typ aktywnosci nadrzednej.
     *
     * @return typ aktywnosci
     */
    protected ActivityKind getParentType() {
        return parentType;
    }

    /**
     * Inflates the layout, looks up the views and sets up listeners, the countdown and the list of alert types.
     */
    public void initViews(Context context) {
        LanguageManager.getInstance();
        LanguageManager.applyLocale(context);
        super.onFinishInflate();

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated views to this layout and returns this view,
        // so lookups through rootView and through findViewById search the same tree.
        rootView = inflater.inflate(Layouts.poi_alert_view_background_notify, this);
        try {
            centerLayout = (LinearLayout) rootView.findViewById(ViewIds.center_layout);
            alertImage = (ImageView) rootView.findViewById(ViewIds.poiAlert_image);
            secondaryImage = (ImageView) rootView.findViewById(ViewIds.poiAlert_image2);
            distanceContainer = (LinearLayout) rootView.findViewById(ViewIds.poiAlert_distanceContainer);
            distanceText = (TextView) rootView.findViewById(ViewIds.poiAlert_distance);
            unitText = (TextView) rootView.findViewById(ViewIds.poiAlert_unit);
            buttonTopRight = (RelativeLayout) rootView.findViewById(ViewIds.poiAlert_buttonTopRight);
            buttonsLayout = (LinearLayout) rootView.findViewById(ViewIds.poiAlert_buttons);
            topBar = (LinearLayout) rootView.findViewById(ViewIds.poiAlert_topBar);
            buttonTopLeft = (RelativeLayout) rootView.findViewById(ViewIds.poiAlert_buttonTopLeftCollapsed);
            normalButtons1 = (LinearLayout) rootView.findViewById(ViewIds.poiAlert_normalButtons1);
            normalButtons2 = (LinearLayout) rootView.findViewById(ViewIds.poiAlert_normalButtons2);
            cancelLayout = (LinearLayout) rootView.findViewById(ViewIds.poiAlert_cancel);
            undercoverLayout = (LinearLayout) rootView.findViewById(ViewIds.poiAlert_undercoverLayout);
            undercoverLayout.setVisibility(GONE);
            closeTimeoutIndicator = (TimeoutIndicatorBackground) rootView.findViewById(ViewIds.poiAlert_closeTimeoutIndicator);
            closeTimeoutIndicator.setArcColor(0xFF808080);
            notifyText = (TextView) findViewById(ViewIds.poiAlert_notify_text);
            speedText = (SpeedTextView) findViewById(ViewIds.poiAlert_notify_speed);

            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            scrollLayout = (LinearLayout) rootView.findViewById(ViewIds.poiAlert_layout_scroll);
            testLayout = (LinearLayout) rootView.findViewById(ViewIds.poiAlert_test);

            // Each side margin is 2% of the screen width, truncated: a 1080 px wide screen gives
            // 21 px on the left and 21 px on the right.
            displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            layoutParams.leftMargin = (int) (displayMetrics.widthPixels * 0.02);
            layoutParams.rightMargin = (int) (displayMetrics.widthPixels * 0.02);

            // Both top buttons get the same fixed size from dimension resources and are pinned to
            // the top corners; resetLayout reapplies these params.
            leftButtonParams = new RelativeLayout.LayoutParams(((int) getResources()
                    .getDimension(DimenRes.poi_alert_map_button_width)),
                    ((int) getResources().getDimension(DimenRes.poi_alert_map_button_height)));
            rightButtonParams = new RelativeLayout.LayoutParams(((int) getResources()
                    .getDimension(DimenRes.poi_alert_map_button_width)),
                    ((int) getResources().getDimension(DimenRes.poi_alert_map_button_height)));
            leftButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            leftButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            rightButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            rightButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            // Needs the views found above, because it sets icons and listeners on them.
            setClickListeners();

            // The timer is created before resetLayout, which stops it.
            createCountdownTimer();
            resetLayout();
            poiSource = new RegionBrandProvider();
            // The nearby car models are fixed at construction, for the best location known then.
            nearbyPois = poiSource.getBrandsForCoordinates(new Coordinates(LocationServiceControl.getBestLocation()));
            itemClickListener = new SpeedClickListener(this, context);
        } catch (Exception e) {
            Logger.logException(e);
        }
        // Runs outside the try block, so the alert type list is filled even when view setup fails.
        fillAlertTypes();
    }

    /**
     * Replaces alertTypes with a new list of ACCIDENT, STOPPED_VEHICLE, ROADWORKS and DANGER, in
     * that order.
     */
    private void fillAlertTypes() {
        alertTypes = new ArrayList<>();
        alertTypes.add(PoiType.ACCIDENT);
        alertTypes.add(PoiType.STOPPED_VEHICLE);
        alertTypes.add(PoiType.ROADWORKS);
        alertTypes.add(PoiType.DANGER);
    }

    /**
     * Adds a close button and one undercover button per car model to the bottom scroll view.
     */
    void addUndercoverButtons(List<CarModel> stationsNames) {
        // The close button always comes first, so an empty list still yields one button. Each
        // model button inflates its own copy of the button layout, shows the undercover icon with
        // the model's toString as its label, and is appended in list order.
        addCloseButton();
        for (int i = 0; i < stationsNames.size(); i++) {
            RelativeLayout layoutButton = (RelativeLayout) View.inflate(getContext(), Layouts.view_button_undercover, null);
            TextView text = (TextView) layoutButton.findViewById(ViewIds.poiAlert_text_speed_c);
            ImageView button = (ImageView) layoutButton.findViewById(ViewIds.poiAlert_speed_c);
            button.setImageResource(PoiButton.getPoiIconRes(PoiType.UNDERCOVER, true));
            button.setOnClickListener(itemClickListener);
            text.setText(stationsNames.get(i).toString());
            scrollLayout.addView(layoutButton);
        }
    }

    /**
     * Inflates the same layout as the list items but leaves the label unset. It uses the blue
     * close icon when the icon color scheme preference is not zero and the default icon when it is
     * zero, and closes through an ActionClickListener.
     */
    private void addCloseButton() {
        RelativeLayout layoutButton = (RelativeLayout) View.inflate(getContext(), Layouts.view_button_undercover, null);
        ImageView button = (ImageView) layoutButton.findViewById(ViewIds.poiAlert_speed_c);
        int colorScheme = PreferenceStore.getInt(PreferenceKey.APP_ICON_COLOR_SCHEME);
        button.setImageResource((colorScheme != 0) ? DrawableIds.notify_close_blue : DrawableIds.notify_close);
        button.setOnClickListener(new ActionClickListener(this));
        scrollLayout.addView(layoutButton);
    }

    /**
     * Adds a close button and one button per given POI type to the bottom scroll view.
     */
    void addAlertTypeButtons(List<PoiType> types) {
        // Same order as addUndercoverButtons: the close button, then one button per type with that
        // type's icon and its label resolved against appContext.
        addCloseButton();
        for (int i = 0; i < types.size(); i++) {
            RelativeLayout layoutButton = (RelativeLayout) View.inflate(getContext(), Layouts.view_button_undercover, null);
            TextView text = (TextView) layoutButton.findViewById(ViewIds.poiAlert_text_speed_c);
            ImageView button = (ImageView) layoutButton.findViewById(ViewIds.poiAlert_speed_c);
            button.setImageResource(types.get(i).getIconResource());
            button.setOnClickListener(itemClickListener);
            text.setText(types.get(i).getLabel(appContext));
            scrollLayout.addView(layoutButton);
        }
    }

    final void clearButtons() {
        // The list is hidden even when it had no children, so it is always gone afterwards.
        if (scrollLayout.getChildCount() > 0) scrollLayout.removeAllViews();
        scrollLayout.setVisibility(GONE);
    }

    /**
     * Creates a countdown of 5 seconds ticking every second.
     */
    private void createCountdownTimer() {
        // Total length 5000 ms with a 1000 ms tick. showCancelButton starts it; showScrollList,
        // hideAlert and resetLayout stop it.
        timer = new CountdownTimer(this, TimeUnit.SECONDS.toMillis(5), TimeUnit.SECONDS.toMillis(1));
    }

    /**
     * Selects the given alert type and shows its name; shows the scroll list for undercover and danger alerts,
     * otherwise the cancel button. Without GPS signal only a toast is shown.
     */
    final void showAlert(PoiType type, int alertName) {
        // Without a GPS signal only the toast appears, and the selected type, texts and location
        // stay as they were.
        if (LocationServiceControl.status == LocationStatus.INACTIVE) {
            Toast.makeText(getContext(), StringResources.no_gps_signal, Toast.LENGTH_SHORT).show();
        } else {
            selectedType = type;
            speedText.setVisibility(GONE);
            notifyText.setVisibility(VISIBLE);
            notifyText.setText(alertName);
            // Keeps a location already captured for this selection; only an empty field is filled
            // from the last known location.
            if (currentLocation == null)
                currentLocation = LocationServiceControl.lastLocation;

            // UNDERCOVER and DANGER need a further choice from the scroll list, which stops the
            // countdown; any other type goes straight to the cancel view, which starts it.
            if (selectedType.equals(PoiType.UNDERCOVER) || selectedType.equals(PoiType.DANGER)) {
                showScrollList();
            } else {
                showCancelButton();
            }
        }
    }

    /**
     * The five report buttons get their icons from PoiButton.getPoiIconRes, always with true as
     * the second argument.
     */
    private void setButtonIcons() {
        ((ImageView) findViewById(ViewIds.poiAlert_speed_camera)).setImageResource(PoiButton.getPoiIconRes(PoiType.SPEED_CAMERA, true));
        ((ImageView) findViewById(ViewIds.poiAlert_mobile_speed_camera)).setImageResource(PoiButton.getPoiIconRes(PoiType.SPEED_CONTROL, true));

        ((ImageView) findViewById(ViewIds.poiAlert_patrol)).setImageResource(PoiButton.getPoiIconRes(PoiType.UNDERCOVER, true));
        ((ImageView) findViewById(ViewIds.poiAlert_danger)).setImageResource(PoiButton.getPoiIconRes(PoiType.DANGER, true));
        ((ImageView) findViewById(ViewIds.poiAlert_inspection)).setImageResource(PoiButton.getPoiIconRes(PoiType.INSPECTION, true));

        // Default icons, replaced by the blue variants when the icon color scheme preference is
        // not zero.
        int cancelRes = DrawableIds.notify_close;
        int homeRes = DrawableIds.icon_home_white;
        int colorScheme = PreferenceStore.getInt(PreferenceKey.APP_ICON_COLOR_SCHEME);
        if (colorScheme != 0) {
            cancelRes = DrawableIds.notify_close_blue;
            homeRes = DrawableIds.icon_home_blue;
        }

        ((ImageView) findViewById(ViewIds.poiAlert_image_cancel)).setImageResource(cancelRes);
        ((ImageView) findViewById(ViewIds.poiAlert_imageApp)).setImageResource(homeRes);
    }

    /*
     * Ustawia obsluge listenerow klikniec na przyciski.
     */
    private void setClickListeners() {
        // Icons are set before the listeners, and both act on views from the layout inflated in
        // initViews.
        setButtonIcons();

        findViewById(ViewIds.poiAlert_image_cancel).setOnClickListener(new CloseFooterClickListener(this));

        // Each report button gets its own listener class, bound to this view.
        findViewById(ViewIds.poiAlert_speed_camera).setOnClickListener(new SpeedCameraClickListener(this));

        findViewById(ViewIds.poiAlert_mobile_speed_camera).setOnClickListener(new PoliceClickListener(this));

        findViewById(ViewIds.poiAlert_patrol).setOnClickListener(new PatrolClickListener(this));

        findViewById(ViewIds.poiAlert_danger).setOnClickListener(new DangerClickListener(this));

        findViewById(ViewIds.poiAlert_inspection).setOnClickListener(new InspectionClickListener(this));

        // The top left button dismisses the panel, and the top right button gets a
        // WindowManagerClickListener.
        buttonTopLeft.setOnClickListener(new DismissClickListener(this));

        findViewById(ViewIds.poiAlert_buttonTopRight).setOnClickListener(new WindowManagerClickListener(this));
    }

    /**
     * Reports a POI of the given type at the current location; for undercover alerts with a selected car model
     * that model is reported instead.
     *
     * @param type POI type
     */
    public void showAlertLayout(PoiType type) {
        // Falls back to the last known location only when showAlert captured none.
        if (currentLocation == null)
            currentLocation = LocationServiceControl.lastLocation;
        // A car model is reported only for UNDERCOVER with a name chosen; CarModel.valueOf throws
        // IllegalArgumentException for a name that matches no constant. In every other case the
        // plain type is reported.
        if (!selectedPoiName.equals("") && type == PoiType.UNDERCOVER) {
            CarModel carModel = CarModel.valueOf(selectedPoiName);
            PoiNotifier.showUndercoverNotification(null, new GpsPosition(currentLocation), carModel);
        } else {
            PoiNotifier.showNotification(null, new GpsPosition(currentLocation), type);
        }
        // Clearing both fields makes each report start fresh, with no leftover car model and a
        // newly read location.
        selectedPoiName = "";
        currentLocation = null;
    }

    /**
     * Sets button icons and expands this layout depending on orientation and the saved position.
     */
    public void showFullLayout() {
        setButtonIcons();
        // setBackground exists from API 16 on; older versions get the same drawable through the
        // deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            buttonTopLeft.setBackground(getResources().getDrawable(DrawableIds.background_alert_circle));
        } else {
            //noinspection deprecation
            buttonTopLeft.setBackgroundDrawable(getResources().getDrawable(DrawableIds.background_alert_circle));
        }

        // In portrait the view takes 55% of the screen height, truncated: 1920 px gives 1056 px.
        // In landscape the height wraps content here, but setButtonPositions below replaces it
        // with 60% of the height.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) (0.55 * displayMetrics.heightPixels);
            setLayoutParams(layoutParams);
        } else {
            layoutParams.height = LayoutParams.WRAP_CONTENT;
            setLayoutParams(layoutParams);
        }

        // The listener for WINDOW_MANAGER_DRAW receives change_width_show here; resetLayout and
        // hideAlert send change_width_hide.
        sendWindowCommand("change_width_show");

        // The saved position, 0 to 3, picks the corner placement applied by setButtonPositions.
        int notifyPos = PreferenceStore.getInt(PreferenceKey.NOTIFY_POSITION);
        setButtonPositions(notifyPos);

        // The cancel view and notify text belong to a selected alert, so each fresh expand hides
        // them and shows the report buttons.
        cancelLayout.setVisibility(GONE);
        notifyText.setVisibility(GONE);
        centerLayout.setVisibility(VISIBLE);
        normalButtons2.setVisibility(VISIBLE);
        normalButtons1.setVisibility(VISIBLE);
        buttonTopRight.setVisibility(VISIBLE);
        topBar.setVisibility(VISIBLE);
        buttonsLayout.setVisibility(VISIBLE);
        speedText.setVisibility(VISIBLE);

        // The close indicator starts again from timeoutSeconds, 10 by default.
        closeTimeoutIndicator.setSecOnBegining(timeoutSeconds);
        closeTimeoutIndicator.setSecToFinish(timeoutSeconds);
    }

    /**
     * Hides the notify text, the center layout and the top right button.
     */
    public void hideAlert() {
        // The hide command is sent only in portrait, so the window size is left alone in
        // landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            sendWindowCommand("change_width_hide");
        }
        // Unlike resetLayout, this leaves the layout params, the top button positions and the
        // static active flag untouched.
        clearButtons();
        timer.stop();

        notifyText.setVisibility(GONE);
        centerLayout.setVisibility(GONE);
        buttonTopRight.setVisibility(GONE);
    }

    /**
     * Collapses this view: restores the default layout parameters, clears the transparent top left background
     * and hides the expanded parts.
     */
    public void resetLayout() {
        // The transparent background marks the collapsed state; showFullLayout sets the opaque
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            buttonTopLeft.setBackground(getResources().getDrawable(DrawableIds.background_alert_circle_transparent));
        } else {
            //noinspection deprecation
            buttonTopLeft.setBackgroundDrawable(getResources().getDrawable(DrawableIds.background_alert_circle_transparent));
        }
        // Restores full width, wrapped height and 2% side margins recomputed from the current
        // display width, undoing any height set on expand.
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        layoutParams.leftMargin = (int) (displayMetrics.widthPixels * 0.02);
        layoutParams.rightMargin = (int) (displayMetrics.widthPixels * 0.02);
        setLayoutParams(layoutParams);
        // Sent in every orientation, unlike in hideAlert.
        sendWindowCommand("change_width_hide");

        cancelLayout.setVisibility(GONE);
        clearButtons();
        timer.stop();

        centerLayout.setVisibility(GONE);
        buttonTopRight.setVisibility(GONE);

        closeTimeoutIndicator.setSecOnBegining(timeoutSeconds);
        closeTimeoutIndicator.setSecToFinish(timeoutSeconds);

        // Puts the top buttons back on the top corner params from initViews, undoing
        // setButtonPositions.
        buttonTopLeft.setLayoutParams(leftButtonParams);
        buttonTopRight.setLayoutParams(rightButtonParams);
    }

    /**
     * Replaces the report buttons with the cancel view, empties the scroll list and starts the
     * countdown.
     */
    public void showCancelButton() {
        normalButtons1.setVisibility(GONE);
        normalButtons2.setVisibility(GONE);
        cancelLayout.setVisibility(VISIBLE);
        clearButtons();
        centerLayout.setPadding(0, 0, 0, 0);
        timer.start();
    }

    /**
     * Shows the scroll list in place of the report buttons and the cancel view, and stops the
     * countdown while an item is chosen.
     */
    public void showScrollList() {
        normalButtons1.setVisibility(GONE);
        normalButtons2.setVisibility(GONE);
        cancelLayout.setVisibility(GONE);
        scrollLayout.setVisibility(VISIBLE);
        timer.stop();
        // A bottom padding of 75 applies when the saved position is 2 or 3, the bottom placements
        // in setButtonPositions.
        if (PreferenceStore.getInt(PreferenceKey.NOTIFY_POSITION) > 1) {
            centerLayout.setPadding(0, 0, 0, 75);
        } else {
            centerLayout.setPadding(0, 0, 0, 0);
        }

    }

    /*
     * Posts a runnable with the given period.
     */
    void scheduleTimeout(long period) {
        // post puts the runnable on this view's UI thread queue, so it runs later and not inside
        // this call.
        this.post(new SecondsUpdateRunnable(this, period));
    }

    /**
     * Marks this view as active and expands it.
     */
    public void show() {
        // The flag is static, so one value covers every instance at once.
        alertActive = true;
        showFullLayout();
    }

    /**
     * Marks this view as inactive, collapses it and notifies the state listener.
     */
    public void dismiss() {
        // The flag is cleared before the collapse, and the listener runs last, so it sees the
        // collapsed view.
        alertActive = false;
        resetLayout();

        if (stateListener != null) {
            stateListener.onHide(this);
        }
    }

    /**
     * Clears the distance and unit texts and shows the neutral icon.
     */
    public void clearDistance() {
        // Empty texts and the ic_app_notify icon form the neutral state.
        distanceText.setText("");
        unitText.setText("");
        secondaryImage.setImageResource(DrawableIds.ic_app_notify);
    }

    /**
     * Ustawia widocznosc dystansu do POI.
     *
     * @param visible czy widoczne
     */
    public void setPoiViewVisibility(boolean visible) {
        // Works only on a change. INVISIBLE keeps the container's space, so hiding it does not
        // shift the views around it.
        if (poiViewVisible != visible) {
            poiViewVisible = visible;
            int flag = visible ? View.VISIBLE : View.INVISIBLE;
            distanceContainer.setVisibility(flag);
        }
    }

    /**
     * Updates the distance and unit texts from the given status.
     */
    public void updateInformStatus(InformStatus status) {
        // The raw distance goes to the formatter, which picks the number text and the unit; the
        // status itself is not stored.
        int distance = status.getDistance();
        statusInfo.formatDistance(distance);
        distanceText.setText(statusInfo.getValue());
        unitText.setText(statusInfo.getUnit());
    }

    public InformStatus getInformStatus() {
        return informStatus;
    }

    /**
     * Broadcasts the given command to change the window state.
     */
    public void sendWindowCommand(String command) {
        // Implicit broadcast with the action WINDOW_MANAGER_DRAW and the command in an extra named
        // command.
        Intent intent = new Intent("WINDOW_MANAGER_DRAW");
        intent.putExtra("command", command);
        getContext().sendBroadcast(intent);
    }

    /**
     * Ustawia listenera dla zmiany stanu.
     *
     * @param listener listener
     */
    public void setOnStateChangedListener(AlertStateListener listener) {
        this.stateListener = listener;
    }

    /**
     * Sets layout parameters of the top left and top right buttons for the given position, orders the top bar
     * and the buttons line to match it and saves the resulting mode.
     */
    public void setButtonPositions(int position) {
        // Four fresh params of the same fixed button size, one per corner, so the two top buttons
        // never share a params object.
        RelativeLayout.LayoutParams layoutButtonLeft =
                new RelativeLayout.LayoutParams(((int) getResources().getDimension(DimenRes.poi_alert_map_button_width)),
                        ((int) getResources().getDimension(DimenRes.poi_alert_map_button_height)));
        RelativeLayout.LayoutParams layoutButtonRight =
                new RelativeLayout.LayoutParams(((int) getResources().getDimension(DimenRes.poi_alert_map_button_width)),
                        ((int) getResources().getDimension(DimenRes.poi_alert_map_button_height)));
        RelativeLayout.LayoutParams layoutButtonLeftBottom =
                new RelativeLayout.LayoutParams(((int) getResources().getDimension(DimenRes.poi_alert_map_button_width)),
                        ((int) getResources().getDimension(DimenRes.poi_alert_map_button_height)));
        RelativeLayout.LayoutParams layoutButtonRightBottom =
                new RelativeLayout.LayoutParams(((int) getResources().getDimension(DimenRes.poi_alert_map_button_width)),
                        ((int) getResources().getDimension(DimenRes.poi_alert_map_button_height)));
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams topBarParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(DimenRes.poi_alert_map_top_bar_height));
        RelativeLayout.LayoutParams belowParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Removes the current children so that the bars can be added back in the order the
        // position needs.
        centerLayout.removeAllViews();

        layoutButtonLeft.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutButtonLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutButtonLeftBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutButtonLeftBottom.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutButtonRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutButtonRight.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutButtonRightBottom.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutButtonRightBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);


        int belowMargin = (int) getResources().getDimension(DimenRes.poi_alert_map_buttons_margin);
        belowParams.setMargins(belowMargin, 3, belowMargin, 3);

        // Position 0 puts both buttons on top as named, 1 puts them on top swapped, 2 puts them at
        // the bottom as named and 3 at the bottom swapped. Any other value leaves the buttons'
        // params unchanged, while the branch below still picks the top layout for values under 2
        // and the bottom layout otherwise.
        switch (position) {
            case 0:
                buttonTopLeft.setLayoutParams(layoutButtonLeft);
                buttonTopRight.setLayoutParams(layoutButtonRight);
                break;
            case 1:
                buttonTopLeft.setLayoutParams(layoutButtonRight);
                buttonTopRight.setLayoutParams(layoutButtonLeft);
                break;
            case 2:
                buttonTopLeft.setLayoutParams(layoutButtonLeftBottom);
                buttonTopRight.setLayoutParams(layoutButtonRightBottom);
                break;
            case 3:
                buttonTopLeft.setLayoutParams(layoutButtonRightBottom);
                buttonTopRight.setLayoutParams(layoutButtonLeftBottom);
                break;
        }

        // Top positions put the bar above the buttons and save NOTIFY_MODE 0. Bottom positions
        // reverse the order, add a bottom padding of 53 and save NOTIFY_MODE 1.
        if (position < 2) {
            centerLayout.addView(topBar);
            centerLayout.addView(buttonsLayout);
            belowParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            buttonsParams.bottomMargin = 8;
            centerLayout.setPadding(0, 0, 0, 0);
            PreferenceStore.putInt(PreferenceKey.NOTIFY_MODE, 0);
        } else {
            centerLayout.addView(buttonsLayout);
            centerLayout.addView(topBar);
            centerLayout.setPadding(0, 0, 0, 53);
            belowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            buttonsParams.bottomMargin = 8;
            PreferenceStore.putInt(PreferenceKey.NOTIFY_MODE, 1);
        }
        buttonsLayout.setLayoutParams(buttonsParams);
        centerLayout.setLayoutParams(belowParams);
        topBar.setLayoutParams(topBarParams);
        // In landscape the height becomes 60% of the screen height, truncated: a 1080 px tall
        // screen gives 648 px.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            layoutParams.height = (int) (0.6 * displayMetrics.heightPixels);
            layoutParams.width = LayoutParams.MATCH_PARENT;
            setLayoutParams(layoutParams);
        }
    }

    /**
     * Changes dynamically weights and orientations of buttons lines.
     */
    public void applyOrientation(int orientation) {
        // Fresh params on each call, so nothing carries over from the previous orientation; in
        // portrait, both button lines share one params object.
        LinearLayout.LayoutParams weightedParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams testLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams bottomButtonsStackParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        LinearLayout.LayoutParams firstColumnParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams secondColumnParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        weightedParams.weight = 2;


        // Landscape sets the two lines side by side. A zero width lets the weights split the row
        // 60/40, so 1000 px gives 600 px and 400 px.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            testLayout.setLayoutParams(testLayoutParams);
            testLayout.setOrientation(LinearLayout.HORIZONTAL);
            firstColumnParams.weight = 0.6f;
            normalButtons1.setLayoutParams(firstColumnParams);
            secondColumnParams.weight = 0.4f;
            normalButtons2.setLayoutParams(secondColumnParams);
        } else {
            // Portrait stacks the lines; each gets zero height and weight 0.5, which divides the
            // height equally.
            testLayout.setOrientation(LinearLayout.VERTICAL);
            bottomButtonsStackParams.weight = 0.5f;
            normalButtons1.setLayoutParams(bottomButtonsStackParams);
            normalButtons2.setLayoutParams(bottomButtonsStackParams);
            // A visible top right button means the panel is expanded, so the 55% height is applied
            // again; when collapsed, the height already in layoutParams is kept.
            if (buttonTopRight.getVisibility() == VISIBLE) {
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                layoutParams.height = (int) (0.55 * displayMetrics.heightPixels);
            }
            setLayoutParams(layoutParams);
        }
    }

    /**
     * Hides and then expands again, rebuilding sizes and button positions from the current
     * orientation and the saved position.
     */
    protected void restart() {
        hideAlert();
        show();
    }
}
