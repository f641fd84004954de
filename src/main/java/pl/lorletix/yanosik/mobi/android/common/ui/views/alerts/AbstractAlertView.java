/*
 * Base for alert panels that inflate one shared layout into themselves and look up its top bar,
 * buttons, button panel and two countdown indicators. A subclass then adds its own content through
 * inflateSubviews. Callers pass each status to onAlertShown, which stores it, hands it to the
 * subclass hook and restarts both countdowns, or to onAlertUpdated, which defers the work to the
 * view's message queue. Expanding shows the controls and collapsing swaps them for a single
 * collapsed button, and each change is reported to an optional listener. A static helper fills two
 * text views with how long ago a timestamp was.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.sntp.SntpClock;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.views.TimeoutIndicatorBackground;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public abstract class AbstractAlertView extends LinearLayout {

	// buttons
	protected RelativeLayout buttonTopLeftCollapsed;
	protected RelativeLayout buttonTopRight;
	protected RelativeLayout buttonTopLeft;

	// timeout indicators
	protected TimeoutIndicatorBackground closeTimeoutIndicator;
	protected TimeoutIndicatorBackground nextCloseTimeoutIndicator;
	
	// main views
	protected LinearLayout topBar;
	protected LinearLayout buttonsLayout;

	// other fields
	protected float timeoutSeconds = 30;
	protected volatile boolean expanded = false;
	protected AlertEventListener2 onStateChangedListener;

	// last inform status
	private InformStatus informStatus;

	// parent type
	private ActivityKind parentType;

	/**
	 * The parent type is stored before inflation because initView logs it.
	 */
	public AbstractAlertView(Context context, ActivityKind parentType) {
		super(context);
		setParentType(parentType);
		initView(context);
	}

	public void setOnStateChangedListener(AlertEventListener2 onStateChangedListener) {
		this.onStateChangedListener = onStateChangedListener;
	}

	public final void setParentType(ActivityKind parentType) {
		this.parentType = parentType;
	}

	protected final ActivityKind getParentType() {
		return this.parentType;
	}

	private void initView(Context context) {
		LanguageManager.getInstance();
		// The locale is applied before inflating so that string resources in the layout resolve in
		// the chosen language.
		LanguageManager.applyLocale(context);
		Logger.logInfo("AbstractAlertView -> " + getParentType());
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.poi_alert_view_map_content, this);
		// Any exception from the lookups, the setup or the subclass inflation is logged and not
		// rethrown, so construction still completes.
		try {
			// - main view
			topBar = (LinearLayout) root.findViewById(R.id.poiAlert_topBar);

			// - buttons
			buttonTopLeft = (RelativeLayout) root.findViewById(R.id.poiAlert_buttonTopLeft);
			buttonTopRight = (RelativeLayout) root.findViewById(R.id.poiAlert_buttonTopRight);
			buttonTopLeftCollapsed = (RelativeLayout) root.findViewById(R.id.poiAlert_buttonTopLeftCollapsed);
			// - timeout markers
			closeTimeoutIndicator = (TimeoutIndicatorBackground) root.findViewById(R.id.poiAlert_closeTimeoutIndicator);
			nextCloseTimeoutIndicator = (TimeoutIndicatorBackground) root.findViewById(R.id.poiAlert_nextCloseTimeoutIndicator);

			// - layouts
			buttonsLayout = (LinearLayout) root.findViewById(R.id.poiAlert_buttons);

			setupViews();
			// This runs inside the superclass constructor, so subclass field initializers have not
			// yet run when inflateSubviews is called.
			inflateSubviews(inflater, root);
		} catch (Exception e) {
			Logger.logException("AbstractAlertView - inflate", e);
		}
	}

	private void setupViews() {
		closeTimeoutIndicator.setArcColor(0xFF808080);
		nextCloseTimeoutIndicator.setArcColor(0xFF404040);
		buttonTopLeft.setOnClickListener(new AlertToggleClickListener(this));
		buttonTopLeftCollapsed.setOnClickListener(new AlertClickListener(this));
	}

	/**
	 * Method must be called to properly show alert for particular inform status.
	 */
	public final void onAlertShown(final InformStatus informStatus) {
		// A null status is ignored and leaves the stored status and both countdowns unchanged.
		if (informStatus != null) {
			// The status is stored before the subclass hook runs, so getInformStatus already
			// returns the new status inside it.
			this.informStatus = informStatus;
			onAlertHidden(informStatus);

			// Both indicators restart from full, so with the default of 30 each gets 30 as its
			// starting and remaining seconds; postInvalidate allows this to be called off the UI
			// thread.
			closeTimeoutIndicator.setSecOnBegining(timeoutSeconds);
			closeTimeoutIndicator.setSecToFinish(timeoutSeconds);
			closeTimeoutIndicator.postInvalidate();

			nextCloseTimeoutIndicator.setSecOnBegining(timeoutSeconds);
			nextCloseTimeoutIndicator.setSecToFinish(timeoutSeconds);
			nextCloseTimeoutIndicator.postInvalidate();

		}
	}

	/**
	 * Method must be called to properly update alert content for particular
	 * inform status.
	 */
	public final void onAlertUpdated(final InformStatus informStatus) {
		// Posting queues an AlertUpdateRunnable on this view's message queue, so the update runs
		// later on the UI thread rather than in the caller.
		post(new AlertUpdateRunnable(this, informStatus));
	}

	/**
	 * Called from onAlertShown with the new inform status.
	 */
	protected abstract void onAlertHidden(InformStatus informStatus);

	/**
	 * Updates the view content for the given inform status.
	 */
	protected abstract void onInformUpdated(InformStatus informStatus);

	public void showControls() {
		topBar.setVisibility(View.VISIBLE);
		// show panel with buttons
		buttonsLayout.setVisibility(View.VISIBLE);

		// top
		buttonTopLeft.setVisibility(View.VISIBLE);
		buttonTopRight.setVisibility(View.VISIBLE);
		buttonTopLeftCollapsed.setVisibility(View.GONE);

	}

	public void hideControls() {
		// hide panel with buttons
		buttonsLayout.setVisibility(View.GONE);

		// top
		buttonTopLeft.setVisibility(View.GONE);
		buttonTopRight.setVisibility(View.GONE);
		buttonTopLeftCollapsed.setVisibility(View.VISIBLE);
		topBar.setVisibility(View.GONE);
	}

	public void expand() {
		// The flag is set first, then visibility changes, and the listener, if any, is told last
		// with this view; collapse keeps the same order.
		expanded = true;
		showControls();
		if (onStateChangedListener != null) {
			onStateChangedListener.onAlertHidden(this);
		}
	}

	public void collapse() {
		expanded = false;
		hideControls();
		if (onStateChangedListener != null) {
			onStateChangedListener.onAlertUpdated(this);
		}
	}

	/**
	 * 
	 * @param isExpanded - <b>false</b> expands the alert, <b>true</b> leaves it unchanged
	 */
	public void setState(boolean isExpanded) {
		if (!isExpanded) {
			expand();
		}
	}

	protected abstract void inflateSubviews(LayoutInflater inflater, ViewGroup root);

	protected abstract void refreshView();

	public InformStatus getInformStatus() {
		return informStatus;
	}

	public final void refresh() {
		refreshView();
	}

	public static void updateTimeAgo(Context context, long time, TextView minutesText, TextView stringAgoText) {
		// Elapsed time is in whole seconds, and only 0 to 14400 seconds (four hours) passes the
		// check; a future or older timestamp leaves both text views untouched.
		long timeAgo = (SntpClock.now() - time) / DateUtils.SECOND_IN_MILLIS;
		if (timeAgo >= 0 && timeAgo <= 4 * DateUtils.HOUR_IN_MILLIS / DateUtils.SECOND_IN_MILLIS) {
			minutesText.setVisibility(GONE);
			String text;
			// Example: 150 seconds gives min 2, so the count view shows 2 beside the minutes text,
			// and 30 seconds gives min 0 and the less-than-a-minute text. 3700 seconds gives 61
			// and the hour text, while 3600 to 3659 seconds still shows 60 minutes.
			int min = (int) (timeAgo / 60);
			if (min == 0) {
				text = context.getString(R.string.alert_less_that_minute);
			} else if (min > 60) {
				text = context.getString(R.string.alert_hour_ago);
			} else {
				minutesText.setText((String.valueOf(min)));
				minutesText.setVisibility(VISIBLE);
				text = context.getString(R.string.alert_minutes_ago);

				// For Lithuanian the count is formatted into the string itself, and the separate
				// count view is hidden again.
				if (Locale.getDefault().getLanguage().equals("lt")) {
					minutesText.setVisibility(GONE);
					text = context.getString(R.string.alert_minutes_ago, min);
				}

			}
			stringAgoText.setText(text);
			stringAgoText.setVisibility(View.VISIBLE);
		}
	}
}
