/*
 * Builds and drives a floating POI alert panel. The constructor inflates the layout, caches its
 * child views, wires click handlers and leaves the panel collapsed. displayInform fills it from an
 * InformStatus, picking autostop, undercover or normal content and resetting both timeout
 * indicators; postUpdate queues UpdateAlertRunnable to refresh distance, arrow and countdown on
 * the UI thread. expand and collapse switch between the full panel and the small top-left button,
 * broadcast a width command and notify the AlertEventListener; when the status has an undercover
 * name, expand also starts a ten-second AlertCountDownTimer. expand reads informStatus, so
 * displayInform must have stored one first.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutoStopUser;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.sntp.SntpClock;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.views.Arrow;
import pl.lorletix.yanosik.mobi.android.common.ui.views.SpeedLimitView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.TimeoutIndicatorBackground;
import pl.lorletix.yanosik.mobi.android.common.util.Countdown;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.StarRating;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.DimenRes;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/**
 * Kontrolka wyświetlana w widoku z poi alertem
 */
public class PoiAlertBackgroundView extends LinearLayout {

    /**
     * Kind of activity hosting the panel; the constructor sets it before initViews so the startup
     * log line can include it.
     */
    private ActivityKind parentActivity;

    /**
     * Package-visible so UpdateAlertRunnable can write the formatted distance: distance and unit
     * hold the split value and unit, while nextDistance gets the whole formatted string inside the
     * collapsed button.
     */
    TextView distance;
    TextView nextDistance;
    TextView unit;
    private ImageView image;

    /**
     * Cancel button image, which UpdateAlertRunnable enables or greys out from
     * InformStatus.isCancelable.
     */
    ImageView cancelImage;
    /**
     * Both indicators are reset to defaultTimeout by displayInform, and UpdateAlertRunnable then
     * sets them to the remaining seconds.
     */
    TimeoutIndicatorBackground closeTimeoutIndicator;
    TimeoutIndicatorBackground nextCloseTimeoutIndicator;
    /**
     * UpdateAlertRunnable points this at the POI using the status course and distance.
     */
    Arrow arrow;

    private SpeedLimitView speedLimit;

    private LinearLayout userLayout;
    private LinearLayout undercoverLayout;
    private LinearLayout autostopLayout;
    private RelativeLayout autostopExtraInfo;

    private ImageView nextImage;

    /**
     * Width-matching, content-height params with side margins of 2% of screen width;
     * arrangeButtons applies them to the panel at its end.
     */
    private LayoutParams layoutParams;
    /**
     * Facebook id of the current autostop user; a null or empty value, or "0", counts as absent
     * and selects the plain user icon.
     */
    private String facebookId;
    private DisplayMetrics displayMetrics;
    private WindowManager windowManager;
    private LinearLayout centerLayout;
    private RelativeLayout buttonTopLeft;
    private RelativeLayout buttonTopRight;
    private RelativeLayout buttonTopLeftCollapsed;
    private LinearLayout buttonsLayout;
    private LinearLayout topBar;
    private LinearLayout normalButtons;
    private LinearLayout autostopButtons;
    private LinearLayout undercoverButtons;
    /**
     * True between expand and collapse; displayInform uses it to show the autostop extra-info box
     * only when the panel is already open.
     */
    boolean alertShown = false;
    /**
     * When false, displayInform hides the secondary (next) speed-limit view.
     */
    private boolean showNextSpeedLimit = true;

    /**
     * View zawierający treść powiadomienia
     */
    private View contentView;
    /**
     * InformStatus informujący o zdarzeniu POI
     */
    InformStatus informStatus = null;
    /**
     * Created on the first expand whose status has an undercover name and never cleared in this
     * class, so later expands do not start a second timer.
     */
    private Countdown countDownTimer;
    /**
     * Seconds to which both timeout indicators are reset. It starts at 30, and displayInform
     * lowers it to 10 for autostop and undercover alerts. UpdateAlertRunnable falls back to it
     * when the status gives no positive countdown.
     */
    float defaultTimeout = 30;
    /**
     * May be null; every call through it in this class is null-checked, and AlertCountDownTimer
     * only posts its close callback when it is set.
     */
    AlertEventListener stateListener;


    public PoiAlertBackgroundView(Context context, final ActivityKind parentActivity) {
        super(context);
        // Set first because initViews logs the parent type.
        setParentType(parentActivity);
        initViews(context);

    }

    public void setParentType(ActivityKind parentActivity) {
        this.parentActivity = parentActivity;
    }

    protected ActivityKind getParentType() {
        return parentActivity;
    }

    /**
     * Inflates the panel and caches child views; the constructor calls it. A failed lookup or cast
     * is logged by the catch below, and the remaining setup, including click wiring and start(),
     * is then skipped.
     */
    protected void initViews(final Context context) {
        LanguageManager.getInstance();
        LanguageManager.applyLocale(context);
        super.onFinishInflate();

        Logger.logInfo("PoiAlertBackgroundView -> " + getParentType());
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root, inflate attaches the layout's children to this view and returns
        // the root, so contentView is this panel itself.
        contentView = inflater.inflate(Layouts.poi_alert_view_background_content, this);

        try {
            centerLayout = (LinearLayout) contentView.findViewById(ViewIds.center_layout);
            image = (ImageView) contentView.findViewById(ViewIds.poiAlert_image);
            arrow = (Arrow) contentView.findViewById(ViewIds.poiAlert_arrow);
            distance = (TextView) contentView.findViewById(ViewIds.poiAlert_distance);
            unit = (TextView) contentView.findViewById(ViewIds.poiAlert_unit);
            speedLimit = (SpeedLimitView) contentView.findViewById(ViewIds.poiAlert_speedLimit);
            buttonTopLeft = (RelativeLayout) contentView.findViewById(ViewIds.poiAlert_buttonTopLeft);
            buttonTopRight = (RelativeLayout) contentView.findViewById(ViewIds.poiAlert_buttonTopRight);
            buttonTopLeftCollapsed = (RelativeLayout) contentView.findViewById(ViewIds.poiAlert_buttonTopLeftCollapsed);
            // The collapsed-state image and distance are searched for only inside the collapsed
            // button.
            nextImage = (ImageView) buttonTopLeftCollapsed.findViewById(ViewIds.poiAlert_nextImage);
            nextDistance = (TextView) buttonTopLeftCollapsed.findViewById(ViewIds.poiAlert_nextDistance);

            normalButtons = (LinearLayout) contentView.findViewById(ViewIds.poiAlert_normalButtons);
            autostopButtons = (LinearLayout) contentView.findViewById(ViewIds.poiAlert_autostopButtons);
            undercoverButtons = (LinearLayout) contentView.findViewById(ViewIds.poiAlert_undercoverButtons);

            cancelImage = (ImageView) contentView.findViewById(ViewIds.poiAlert_cancel);
            undercoverLayout = (LinearLayout) contentView.findViewById(ViewIds.poiAlert_undercoverLayout);
            // All three content sections start hidden; displayInform reveals the one matching the
            // POI type, and it shows the user row only when a nick is present.
            undercoverLayout.setVisibility(GONE);
            autostopLayout = (LinearLayout) contentView.findViewById(ViewIds.poiAlert_autostopLayout);
            autostopLayout.setVisibility(View.GONE);
            userLayout = (LinearLayout) contentView.findViewById(ViewIds.poiAlert_userLayout);
            userLayout.setVisibility(View.GONE);
            autostopExtraInfo = (RelativeLayout) contentView.findViewById(ViewIds.poiAlert_autostopExtraInfo);
            autostopExtraInfo.setVisibility(View.GONE);
            closeTimeoutIndicator = (TimeoutIndicatorBackground) contentView.findViewById(ViewIds.poiAlert_closeTimeoutIndicator);
            closeTimeoutIndicator.setArcColor(0xFF808080);
            nextCloseTimeoutIndicator = (TimeoutIndicatorBackground) contentView.findViewById(ViewIds.poiAlert_nextCloseTimeoutIndicator);
            nextCloseTimeoutIndicator.setArcColor(0xFF404040);
            topBar = (LinearLayout) contentView.findViewById(ViewIds.poiAlert_topBar);
            buttonsLayout = (LinearLayout) contentView.findViewById(ViewIds.poiAlert_buttons);

            // Screen width drives the side margins: on a 1080 px wide screen, each margin is
            // (int)(1080 x 0.02) = 21 px.
            displayMetrics = new DisplayMetrics();
            windowManager = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);

            layoutParams =new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = (int)(displayMetrics.widthPixels*0.02);
            layoutParams.rightMargin = (int)(displayMetrics.widthPixels*0.02);

            // After the listeners are wired, start() puts the freshly built panel into its
            // collapsed state.
            setClickListeners();
            start();

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Stores the status and fills the panel for its POI type. A null status is ignored, and any
     * exception during filling is logged, leaving the panel partly updated.
     */
    public void displayInform(InformStatus informStatus) {
        if (informStatus != null) {
            try {
                this.informStatus = informStatus;

                if (informStatus.getPoiType() == PoiType.AUTOSTOPPOI) {
                    // Autostop alerts use a 10-second timeout, as undercover alerts do below.
                    defaultTimeout = 10;
                    TextView username = (TextView) findViewById(ViewIds.autostop_username);
                    TextView city = (TextView) findViewById(ViewIds.autostop_city);
                    TextView peopleCount = (TextView) findViewById(ViewIds.autostop_peopleCount);
                    TextView amountOfMoney = (TextView) findViewById(ViewIds.autostop_amountOfMoney);

                    AutoStopUser user = informStatus.getAutoStopUser();
                    // Without an autostop user, the method returns here, so the speed limits,
                    // icons, timeouts and user row keep their previous content.
                    if (user == null) return;

                    facebookId = user.getFacebookId();
                    username.setText(String.format("%s", user.getName()));

                    if (facebookId != null && !facebookId.equals("") && !facebookId.equals("0")) {
                        ImageView facebookButton = (ImageView) findViewById(ViewIds.autostop_facebookBtn);
                        facebookButton.setImageResource(DrawableIds.notify_facebook);
                    } else {
                        ImageView userButton = (ImageView) findViewById(ViewIds.autostop_facebookBtn);
                        userButton.setImageResource(DrawableIds.notify_user);
                    }

                    // No destination hides the city line; otherwise a non-empty destination text
                    // is preferred over the destination's name.
                    if (user.getDestination() == null) {
                        city.setVisibility(View.GONE);
                    } else {
                        if (user.getDestinationText() != null && !user.getDestinationText().equals("")) {
                            city.setText(user.getDestinationText());
                        } else
                            city.setText(user.getDestination().getName());
                    }

                    // Zero extra people hides the whole counter; otherwise the counter reads, for
                    // example, "+2".
                    if (user.getPeopleCount() == 0) {
                        LinearLayout peopleCountContainer = (LinearLayout) findViewById(ViewIds.autostop_peopleCountContainer);
                        peopleCountContainer.setVisibility(View.GONE);
                    } else {
                        peopleCount.setText("+" + user.getPeopleCount());
                    }

                    // The amount is shown with the złoty suffix, so 20 becomes "20 zł".
                    amountOfMoney.setText(user.getAmountOfMoney() + " zł");

                    // Shown here only if the panel is already expanded; a collapsed panel gets the
                    // box from onFinished when it is expanded.
                    if (user.getAmountOfMoney() != 0 && alertShown)
                        autostopExtraInfo.setVisibility(View.VISIBLE);

                    String phoneNumber = informStatus.getAutoStopUser().getPhoneNumber();
                    // The call button is hidden when the user has no phone number.
                    if (phoneNumber == null || phoneNumber.equals("")) {
                        findViewById(ViewIds.autostop_call).setVisibility(View.GONE);
                    }
                    undercoverLayout.setVisibility(View.GONE);
                    autostopLayout.setVisibility(View.VISIBLE);

                    normalButtons.setVisibility(GONE);
                    autostopButtons.setVisibility(View.VISIBLE);
                    undercoverButtons.setVisibility(GONE);

                } else if (informStatus.getPoiType() == PoiType.UNDERCOVER) {
                    // Undercover alerts also use a 10-second timeout; the name is written only
                    // when the status carries one.
                    defaultTimeout = 10;
                    // najpierw name i spr, czy jest
                    if (informStatus.getUndercoverName() != null) {
                        TextView name = (TextView) findViewById(ViewIds.undercover_name);
                        name.setText(informStatus.getUndercoverName());
                    }
                    // Queues an immediate distance and countdown refresh.
                    postUpdate(informStatus);

                    undercoverLayout.setVisibility(View.VISIBLE);
                    autostopLayout.setVisibility(View.GONE);

                    normalButtons.setVisibility(GONE);
                    autostopButtons.setVisibility(GONE);
                    undercoverButtons.setVisibility(View.VISIBLE);
                } else {
                    // Any other POI type shows just the normal buttons.
                    undercoverLayout.setVisibility(View.GONE);
                    autostopLayout.setVisibility(View.GONE);

                    normalButtons.setVisibility(View.VISIBLE);
                    autostopButtons.setVisibility(View.GONE);
                    undercoverButtons.setVisibility(View.GONE);
                }

                // The main and secondary speed-limit views get the same limit; the secondary one
                // stays visible unless showNextSpeedLimit is false.
                speedLimit.setSpeedLimit(informStatus.getSpeedLimit());
                SpeedLimitView slv = (SpeedLimitView)findViewById(ViewIds.poiAlert_nextSpeedLimit);
                slv.setSpeedLimit(informStatus.getSpeedLimit());

                if(!showNextSpeedLimit)
                    slv.setVisibility(GONE);

                // The icon comes from the POI type and is used for both the full and the collapsed
                // image.
                image.setImageResource(informStatus.getPoiType().getIconResource());
                nextImage.setImageResource(informStatus.getPoiType().getIconResource());

                // Start and remaining seconds are both set to defaultTimeout so the indicator
                // restarts full; postInvalidate requests a redraw and may be called off the UI
                // thread.
                closeTimeoutIndicator.setSecOnBegining(defaultTimeout);
                closeTimeoutIndicator.setSecToFinish(defaultTimeout);
                closeTimeoutIndicator.postInvalidate();
                nextCloseTimeoutIndicator.setSecOnBegining(defaultTimeout);
                nextCloseTimeoutIndicator.setSecToFinish(defaultTimeout);
                nextCloseTimeoutIndicator.postInvalidate();

                String nick = informStatus.getNick();
                // A nick that is null or only whitespace hides the reporter row; otherwise the
                // nick, star rating and time since the last notify are shown.
                if (nick != null && !nick.trim().equals("")) {
                    TextView userNick = (TextView) findViewById(ViewIds.poiItem_nick);
                    TextView timeAgo = (TextView) findViewById(ViewIds.poiItem_timeValue);
                    TextView timeText = (TextView) findViewById(ViewIds.poiItem_timeText);
                    int rating = informStatus.getRating();
                    int star = StarRating.halfRounded(rating);
                    boolean isHalf = StarRating.hasHalfStar(rating);
                    StarRating.showRating(getContext(), this, star, isHalf);
                    long eventTime = informStatus.getLastNotify();
                    setTimeAgo(getContext(), eventTime, timeAgo, timeText);
                    userNick.setText(nick);
                    userLayout.setVisibility(View.VISIBLE);
                } else {
                    userLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * Shows how long ago the event was reported; nothing is shown for events
     * older than four hours or from the future.
     */
    public static void setTimeAgo(final Context context, long eventTime, TextView timeAgo, TextView timeText) {
        // Elapsed seconds are measured against SntpClock. The 0 to 14400 s window is four hours,
        // and outside it neither view is changed.
        long time = (SntpClock.now() - eventTime) / 1000;
        if (time >= 0 && time <= 14400) {
            // The numeric view is hidden first so that only the minute-count case shows it.
            timeAgo.setVisibility(View.GONE);
            String formattedString;

            int minutes = (int) (time / 60L);

            // Examples: 45 s gives 0 minutes and the under-a-minute text; 125 s gives 2 with the
            // minutes-ago text; 3600 s gives 60, still shown as a number; 3700 s gives 61 and the
            // hour-ago text.
            if (minutes == 0) {
                formattedString = context.getString(StringResources.alert_less_that_minute);
            } else if (minutes > 60) {
                formattedString = context.getString(StringResources.alert_hour_ago);
            } else {
                timeAgo.setText(String.valueOf(minutes));
                timeAgo.setVisibility(View.VISIBLE);
                formattedString = context.getString(StringResources.alert_minutes_ago);

                // For Lithuanian, the minute count is formatted into the string itself and the
                // separate number view is hidden again.
                if (Locale.getDefault().getLanguage().equals("lt")) {
                    timeAgo.setVisibility(View.GONE);
                    formattedString = context.getString(StringResources.alert_minutes_ago, minutes);
                }

            }
            timeText.setText(formattedString);
            timeText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Broadcasts a WINDOW_MANAGER_MSG intent carrying the command and data as extras to whatever
     * receiver listens for that action.
     */
    public void sendMessage(String command, String data) {
        Intent i = new Intent("WINDOW_MANAGER_MSG");
        i.putExtra("command", command);
        i.putExtra("data", data);
        getContext().sendBroadcast(i);
    }

    private void updateCloseIcon() {

        // Colour scheme 0 picks the default close icon; any other value picks the blue one.
        int colorScheme = PreferenceStore.getInt(PreferenceKey.APP_ICON_COLOR_SCHEME);
        int imageRes = colorScheme==0? DrawableIds.notify_close : DrawableIds.notify_close_blue ;
        ((ImageView) findViewById(ViewIds.poiAlert_close)).setImageResource(imageRes);
    }

    /**
     * Must run after initViews has looked up the fields, because the collapsed button's listener
     * is set through the buttonTopLeftCollapsed field.
     */
    private void setClickListeners() {

        updateCloseIcon();
        // Wyłączenie alertu
        findViewById(ViewIds.poiAlert_close).setOnClickListener(new OnCloseClickListener(this));

        // Potwierdzenie alertu
        findViewById(ViewIds.poiAlert_confirm).setOnClickListener(new OnConfirmClickListener(this));

        // Anulowanie alertu
        findViewById(ViewIds.poiAlert_cancel).setOnClickListener(new OnCancelClickListener(this));

        // OK, dla autostop
        findViewById(ViewIds.autostop_closeBtn).setOnClickListener(new NormalPoiClickListener(this));

        // facebook dla autostop
        findViewById(ViewIds.autostop_facebookBtn).setOnClickListener(new WebBrowserClickListener(this));

        // telefon dla autostop
        findViewById(ViewIds.autostop_call).setOnClickListener(new CallClickListener(this));

        findViewById(ViewIds.poiAlert_buttonTopLeft).setOnClickListener( new ExpandToggleListener(this));

        findViewById(ViewIds.undercover_close).setOnClickListener(new UndercoverCloseListener(this));
        buttonTopLeftCollapsed.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Switches to the full panel. It broadcasts change_width_show, re-lays out the buttons for the
     * NOTIFY_POSITION preference and swaps the collapsed button for the full views. It requires a
     * stored informStatus.
     */
    public void onFinished() {
        sendDrawCommand("change_width_show");
        arrangeButtons(PreferenceStore.getInt(PreferenceKey.NOTIFY_POSITION));

        buttonTopLeft.setVisibility(VISIBLE);
        centerLayout.setVisibility(VISIBLE);
        buttonTopRight.setVisibility(VISIBLE);
        buttonTopLeftCollapsed.setVisibility(GONE);

        // Extra info appears only for an autostop user with a non-zero amount.
        if(informStatus.getAutoStopUser()!=null && informStatus.getAutoStopUser().getAmountOfMoney()!=0)
            autostopExtraInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Collapsed state: broadcasts change_width_hide and leaves only the small top-left button,
     * which holds the next icon and distance, visible.
     */
    public void start() {
        sendDrawCommand("change_width_hide");

        buttonTopLeft.setVisibility(GONE);
        centerLayout.setVisibility(GONE);
        buttonTopRight.setVisibility(GONE);
        buttonTopLeftCollapsed.setVisibility(VISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((int) getResources().getDimension(DimenRes.poi_alert_map_button_width)), ((int) getResources().getDimension(DimenRes.poi_alert_map_button_height)));
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

    }

    public void stop() {

    }

    /**
     * View.post runs UpdateAlertRunnable on the UI thread, so this may be called from any thread;
     * the refresh uses the status passed here, not the stored field.
     */
    public void postUpdate(final InformStatus informStatus) {
        post(new UpdateAlertRunnable(this, informStatus));
    }

    /**
     * Unpinning opens the panel; becoming pinned changes nothing.
     */
    public void onTouchStateChanged(boolean isPinnedToWindow) {
        if (!isPinnedToWindow) {
            expand();
        }
    }

    public void expand() {
        // alertShown is set first, so the flag is already true when the listener receives
        // onAlertShown.
        alertShown = true;
        onFinished();
        if (stateListener != null)
            stateListener.onAlertShown(PoiAlertBackgroundView.this);
        // Only statuses with an undercover name start a timer, with a 10000 ms duration and a 1000
        // ms interval. Its ticks update the stored status's seconds, and its finish reports the
        // alert closed if a listener is set.
        if (informStatus.getUndercoverName() != null && countDownTimer == null) {
            countDownTimer = new AlertCountDownTimer(PoiAlertBackgroundView.this, 10000, 1000);
            countDownTimer.start();
        }
    }

    /**
     * Returns to the collapsed layout and tells the listener the alert was deselected.
     */
    public void collapse() {
        alertShown = false;
        start();
        if (stateListener != null)
            stateListener.onAlertDeselected(PoiAlertBackgroundView.this);
    }

    public InformStatus getInformStatus() {
        return informStatus;
    }

    public void setOnStateChangedListener(AlertEventListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Broadcasts a WINDOW_MANAGER_DRAW intent with only a command extra; expand and collapse use
     * it for the width changes.
     */
    public void sendDrawCommand(String command) {
        Intent i = new Intent("WINDOW_MANAGER_DRAW");
        i.putExtra("command", command);
        getContext().sendBroadcast(i);
    }

    /**
     * Positions the two corner buttons and orders the centre sections for notify position i. 0
     * puts the buttons top-left and top-right, 1 swaps them, 2 puts them bottom-left and
     * bottom-right, and 3 swaps those; other values keep the current button params.
     */
    public void arrangeButtons(int i) {
        RelativeLayout.LayoutParams paramsTopLeft = new RelativeLayout.LayoutParams(((int) getResources().getDimension(DimenRes.poi_alert_map_button_width)), ((int) getResources().getDimension(DimenRes.poi_alert_map_button_height)));
        RelativeLayout.LayoutParams paramsTopRight = new RelativeLayout.LayoutParams(((int) getResources().getDimension(DimenRes.poi_alert_map_button_width)), ((int) getResources().getDimension(DimenRes.poi_alert_map_button_height)));
        RelativeLayout.LayoutParams paramsBottomLeft = new RelativeLayout.LayoutParams(((int) getResources().getDimension(DimenRes.poi_alert_map_button_width)), ((int) getResources().getDimension(DimenRes.poi_alert_map_button_height)));
        RelativeLayout.LayoutParams paramsBottomRight = new RelativeLayout.LayoutParams(((int) getResources().getDimension(DimenRes.poi_alert_map_button_width)), ((int) getResources().getDimension(DimenRes.poi_alert_map_button_height)));
        LinearLayout.LayoutParams paramsButtons = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int barHeight = (int) getResources().getDimension(DimenRes.poi_alert_map_top_bar_height);
        LinearLayout.LayoutParams paramsTopBar = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
        RelativeLayout.LayoutParams paramsCenter = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // The centre layout is emptied first so the bar, extra info and buttons can be re-added in
        // the new order.
        centerLayout.removeAllViews();

        // top left
        paramsTopLeft.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        paramsTopLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        // bottom left
        paramsBottomLeft.addRule(RelativeLayout.ALIGN_LEFT, centerLayout.getId());
        // The bottom corners align with centerLayout's bottom and with its left or right edge, as
        // well as with the parent's side.
        paramsBottomLeft.addRule(RelativeLayout.ALIGN_BOTTOM, centerLayout.getId());
        paramsBottomLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        // top right
        paramsTopRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        paramsTopRight.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        // bottom right
        paramsBottomRight.addRule(RelativeLayout.ALIGN_RIGHT, centerLayout.getId());
        paramsBottomRight.addRule(RelativeLayout.ALIGN_BOTTOM, centerLayout.getId());
        paramsBottomRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        int buttonsMargin = (int) getResources().getDimension(DimenRes.poi_alert_map_buttons_margin);
        // The centre gets horizontal margins from resources and 3 px above and below.
        paramsCenter.setMargins(buttonsMargin, 3, buttonsMargin, 3);
        switch (i) {
            case 0:
                buttonTopLeft.setLayoutParams(paramsTopLeft);
                buttonTopRight.setLayoutParams(paramsTopRight);
                break;
            case 1:
                buttonTopLeft.setLayoutParams(paramsTopRight);
                buttonTopRight.setLayoutParams(paramsTopLeft);
                break;
            case 2:
                buttonTopLeft.setLayoutParams(paramsBottomLeft);
                buttonTopRight.setLayoutParams(paramsBottomRight);
                break;
            case 3:
                buttonTopLeft.setLayoutParams(paramsBottomRight);
                buttonTopRight.setLayoutParams(paramsBottomLeft);
                break;
        }
        // Top positions (i below 2) stack the bar, extra info and buttons and save NOTIFY_MODE 0;
        // any other value reverses the stack and saves 1, so, for example, 4 is treated as a
        // bottom layout.
        if (i < 2) {
            centerLayout.addView(topBar);
            centerLayout.addView(autostopExtraInfo);
            centerLayout.addView(buttonsLayout);
            paramsButtons.bottomMargin = 8;
            PreferenceStore.putInt(PreferenceKey.NOTIFY_MODE, 0);
        } else {
            centerLayout.addView(buttonsLayout);
            centerLayout.addView(autostopExtraInfo);
            centerLayout.addView(topBar);
            paramsButtons.bottomMargin = 8;
            PreferenceStore.putInt(PreferenceKey.NOTIFY_MODE, 1);
        }

        buttonsLayout.setLayoutParams(paramsButtons);
        centerLayout.setLayoutParams(paramsCenter);
        topBar.setLayoutParams(paramsTopBar);

        if ( buttonTopRight.getVisibility()==View.VISIBLE )
            layoutParams.height = LayoutParams.WRAP_CONTENT;

        // contentView is this panel (see inflate), so this applies the margined params to the
        // panel itself.
        contentView.setLayoutParams(layoutParams);

    }

}
