package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutoStopUser;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.services.sntp.SntpClock;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.views.Arrow;
import pl.lorletix.yanosik.mobi.android.common.ui.views.SpeedLimitView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.TimeoutIndicator;
import pl.lorletix.yanosik.mobi.android.common.ui.views.buttons.InformButton;
import pl.lorletix.yanosik.mobi.android.common.util.DistanceFormatter;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.StarRating;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/**
 * Shows the first InformStatus of a list in full and up to three following ones in the next POI
 * views.
 */
public class PoiAlertView2 extends AlertView {

	private LinearLayout rootLayout;
	ImageView poiImage;
	Arrow arrow;
	TextView distanceText;
	SpeedLimitView speedLimitView;
	InformButton closeButton;
	InformButton confirmButton;
	InformButton cancelButton;
	PoiAlertNextView nextPoi1View, nextPoi2View, nextPoi3View;

	private RelativeLayout userLayout;
	private RelativeLayout sectionLayout;
	private TextView sectionText;
	private LinearLayout autostopLayout;

	int cancelImageRes;

	private static float timeoutSeconds = 30;
	TimeoutIndicator closeTimeoutIndicator;

	DistanceFormatter logger = new DistanceFormatter();

	@Override
	protected void init(Context context) {
		// The locale is applied before inflating so that the layout and button texts resolve in
		// the app language.
		LanguageManager.getInstance().applyLocale(context);
		super.onFinishInflate();
		// The context must be an Activity. This cast is outside the try, so any other context
		// throws to the caller.
		LayoutInflater inflater = ((Activity)context).getLayoutInflater();
		View root = inflater.inflate(Layouts.poi_alert_view, this);

		try {

			this.rootLayout = (LinearLayout) root.findViewById(ViewIds.poiAlert_root);
			this.poiImage = (ImageView) root.findViewById(ViewIds.poiAlert_image);
			this.arrow = (Arrow) root.findViewById(ViewIds.poiAlert_arrow);
			this.distanceText = (TextView) root.findViewById(ViewIds.poiAlert_distance);
			this.speedLimitView = (SpeedLimitView) root.findViewById(ViewIds.poiAlert_speedLimit);

			this.closeButton = (InformButton) root.findViewById(ViewIds.poiAlert_close);
			this.closeButton.setText(getContext().getString(StringResources.alert_close));
			this.confirmButton = (InformButton) root.findViewById(ViewIds.poiAlert_confirm);
			this.confirmButton.setText(getContext().getString(StringResources.alert_confirm));
			this.cancelButton = (InformButton) root.findViewById(ViewIds.poiAlert_cancel);
			this.cancelButton.setText(getContext().getString(StringResources.alert_cancel));

			this.userLayout = (RelativeLayout) root.findViewById(ViewIds.poiAlert_userLayout);
			// INVISIBLE rather than GONE keeps the user row's space reserved until a user name is
			// shown.
			this.userLayout.setVisibility(View.INVISIBLE);
			this.sectionLayout = (RelativeLayout) root.findViewById(ViewIds.poiAlert_sectionLayout);
			this.sectionLayout.setVisibility(GONE);
			this.sectionText = (TextView) root.findViewById(ViewIds.poiAlert_sectonText);

			this.autostopLayout = (LinearLayout) root.findViewById(ViewIds.poiAlert_autostopLayout);
			this.autostopLayout.setVisibility(GONE);
			this.closeTimeoutIndicator = (TimeoutIndicator) root.findViewById(ViewIds.poiAlert_closeTimeoutIndicator);
			this.closeTimeoutIndicator.setSecOnBegining(PoiAlertView2.timeoutSeconds);

			this.nextPoi1View = (PoiAlertNextView) root.findViewById(ViewIds.poiAlert_nextPoi1View);
			this.nextPoi2View = (PoiAlertNextView) root.findViewById(ViewIds.poiAlert_nextPoi2View);
			this.nextPoi3View = (PoiAlertNextView) root.findViewById(ViewIds.poiAlert_nextPoi3View);
			bindNextPoiClicks();
			// Posted so the resize runs after layout. Before that, poiImage reports a width and
			// height of 0.
			poiImage.post(new ResizeSpeedLimitRunnable(this));
		}
		catch (Exception e) {
			Logger.logException(e);
		}
	}

	@Override
	public void showPois(List<InformStatus> pois) {
		try {

			// An empty list leaves the previous content on screen. A null list throws and is
			// logged below.
			if (pois.size() == 0) return;

			Logger.logWarning("PoiAlertView - init: " + pois.size());

			InformStatus poi = pois.get(0);

			this.speedLimitView.setSpeedLimit(poi.getSpeedLimit());

			// On the map, both root areas get the map background. Elsewhere, only the root layout
			// changes.
			if (getParentType() == ActivityKind.MAP) {
				final int poi_map_inform_background = DrawableIds.poi_map_inform_background;
				this.rootLayout.setBackgroundResource(poi_map_inform_background);
				this.findViewById(ViewIds.poiAlert_rootTop2).setBackgroundResource(poi_map_inform_background);
			} else {
				final int poi_main_inform_background = DrawableIds.poi_main_inform_background;
				this.rootLayout.setBackgroundResource(poi_main_inform_background);
			}

			if (getParentType() == ActivityKind.BACKGROUND) {
				// In the background kind, the top area is made fully transparent.
				findViewById(ViewIds.poiAlert_layoutTop2).setBackgroundColor(0x00000000);
			}

			int itemRes = poi.getPoiType().getIconResource();
			poiImage.setImageResource(itemRes);
			this.confirmButton.setText(getContext().getString(StringResources.alert_confirm));
			// -1 is opaque white as a colour int.
			this.confirmButton.setTextColor(-1);
			this.cancelButton.setText(getContext().getString(StringResources.alert_cancel));
			this.cancelButton.setTextColor(-1);

			this.closeButton.setImageResource(DrawableIds.notify_close);
			this.confirmButton.setImageResource(DrawableIds.notify_confirm);
			// Keeps the normal cancel icon while the gray one is shown.
			cancelImageRes = DrawableIds.notify_cancel;
			this.cancelButton.setImageResource(DrawableIds.notify_cancel_gray);
			this.cancelButton.setEnabled(false);
			this.closeTimeoutIndicator.setSecToFinish(0);
			this.closeTimeoutIndicator.postInvalidate();

			AutoStopUser autostop = poi.getAutoStopUser();
			// Listeners are rebound on every call. The autostop branch below replaces the confirm
			// and cancel ones.
			this.closeButton.setOnClickListener(new CloseClickListener2(this));
			this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
			this.cancelButton.setOnClickListener(new CancelClickListener(this));

			// Both buttons end up enabled here. The autostop branch may disable cancel again, and
			// section POIs make both unclickable.
			this.confirmButton.setEnabled(true);
			this.cancelButton.setEnabled(true);

			if (autostop != null) {
				TextView usernameAutostop = (TextView) findViewById(ViewIds.autostop_username);
				TextView peopleCount = (TextView) findViewById(ViewIds.autostop_peopleCount);
				TextView city = (TextView) findViewById(ViewIds.autostop_city);
				TextView amountOfMoney = (TextView) findViewById(ViewIds.autostop_amountOfMoney);

				LinearLayout peopleCountContainer = (LinearLayout) findViewById(ViewIds.autostop_peopleCountContainer);
				LinearLayout amountOfMoneyContainer = (LinearLayout) findViewById(ViewIds.autostop_amountOfMoneyContainer);

				usernameAutostop.setText(autostop.getName());
				peopleCount.setText("+" + autostop.getPeopleCount());

				// When the destination text is null or empty, the destination's name is shown
				// instead.
				if (autostop.getDestinationText() == null || autostop.getDestinationText().equals("")) {
					city.setText(autostop.getDestination().getName());
				} else {
					city.setText(autostop.getDestinationText());
				}

				amountOfMoney.setText(autostop.getAmountOfMoney() + " zł");

				// A count of zero hides the whole container rather than showing "+0".
				if (autostop.getPeopleCount() != 0) {
					peopleCountContainer.setVisibility(View.VISIBLE);
				} else {
					peopleCountContainer.setVisibility(View.GONE);
				}

				if (autostop.getAmountOfMoney() != 0) {
					amountOfMoneyContainer.setVisibility(View.VISIBLE);
				} else {
					amountOfMoneyContainer.setVisibility(View.GONE);
				}

				this.confirmButton.setText(getContext().getString(StringResources.autostop_profile));
				this.cancelButton.setText(getContext().getString(StringResources.autostop_call));
				this.confirmButton.setImageResource(DrawableIds.notify_facebook);
				this.cancelButton.setImageResource(DrawableIds.notify_call);

				// With no phone number, cancel is disabled and grayed, and CallClickListener2 then
				// ignores clicks.
				if (autostop.getPhoneNumber() == null || autostop.getPhoneNumber().equals("")) {
					// disable call button
					this.cancelButton.setEnabled(false);
					this.cancelButton.setImageResource(DrawableIds.notify_call_gray);
					this.cancelButton.setTextColor(0xFF666666);
				} else {
					this.cancelButton.setEnabled(true);
				}

				// An id of "0" counts as no account, the same as null or empty.
				if (autostop.getFacebookId() == null || autostop.getFacebookId().equals("") || autostop.getFacebookId().equals("0")) {
					// no facebook account, show the user profile instead
					this.confirmButton.setImageResource(DrawableIds.notify_user);
					this.confirmButton.setText(getResources().getString(StringResources.autostop_profile));
				} else {
					this.confirmButton.setImageResource(DrawableIds.notify_facebook);
					this.confirmButton.setText(getResources().getString(StringResources.autostop_facebook));
				}

				this.confirmButton.setOnClickListener(new ProfileClickListener(this, poi));
				this.cancelButton.setOnClickListener(new CallClickListener2(this, autostop));

				// An autostop user replaces the regular user row.
				this.userLayout.setVisibility(View.GONE);
				this.autostopLayout.setVisibility(View.VISIBLE);

			} else {
				this.userLayout.setVisibility(View.INVISIBLE);
				this.autostopLayout.setVisibility(View.GONE);
			}


			final String userName = poi.getNick();
			// The user row appears only for a non-blank name. A section POI below hides it again.
			if (userName != null && !userName.trim().equals("")) {
				TextView userName_textView = (TextView) findViewById(ViewIds.poiAlert_userName);
				TextView lastNotify = (TextView) findViewById(ViewIds.poiAlert_lastNotify);

				final int rating = poi.getRating();

				final int ratingValue = StarRating.halfRounded(rating);
				final boolean halfStar = StarRating.hasHalfStar(rating);
				StarRating.showRating(getContext(), this, ratingValue, halfStar);

				final long lastNotifyTimeStamp = poi.getLastNotify();
				final String lastNotify_string = formatTimeAgo(getContext(), lastNotifyTimeStamp);
				lastNotify.setText(lastNotify_string);
				userName_textView.setText(userName);

				this.userLayout.setVisibility(View.VISIBLE);
			}

			// This runs last, so for section POIs it overrides the user and autostop layouts set
			// above.
			if (poi.getPoiType() == PoiType.SECTION_POI_START || poi.getPoiType() == PoiType.SECTION_POI_END) {
				this.sectionLayout.setVisibility(View.VISIBLE);
				this.userLayout.setVisibility(View.GONE);
				this.autostopLayout.setVisibility(View.GONE);
				this.confirmButton.setClickable(false);
				this.confirmButton.setImageResource(DrawableIds.notify_confirm_gray);
				this.confirmButton.setTextColor(0xFF888888);
				this.cancelButton.setClickable(false);
				this.cancelButton.setImageResource(DrawableIds.notify_cancel_gray);
				this.cancelButton.setTextColor(0xFF888888);

				// Only the END type sets sectionText.
				if (poi.getPoiType() == PoiType.SECTION_POI_END)
					this.sectionText.setText(StringResources.section_text);
			} else {
				this.sectionLayout.setVisibility(GONE);
			}

			// Items from index 4 onward are not shown. INVISIBLE keeps the row's layout when fewer
			// POIs exist.
			if (pois.size() > 1) {
				nextPoi1View.setVisibility(View.VISIBLE);
				nextPoi1View.updateDistance(getParentType(), pois.get(1));
			} else {
				nextPoi1View.setVisibility(View.INVISIBLE);
			}

			if (pois.size() > 2) {
				nextPoi2View.setVisibility(View.VISIBLE);
				nextPoi2View.updateDistance(getParentType(), pois.get(2));
			} else {
				nextPoi2View.setVisibility(View.INVISIBLE);
			}

			if (pois.size() > 3) {
				nextPoi3View.setVisibility(View.VISIBLE);
				nextPoi3View.updateDistance(getParentType(), pois.get(3));
			} else {
				nextPoi3View.setVisibility(View.INVISIBLE);
			}
		}
		catch (Exception e) {
			Logger.logException(e);
		}
	}

	/**
	 * Returns "" for a timestamp in the future or more than 4 hours (14400 s) ago. Both times are
	 * in milliseconds.
	 */
	public static String formatTimeAgo(Context context, long timestamp) {

		final long curTimestamp = SntpClock.now();
		String text = "";
		long interval = (curTimestamp - timestamp) / 1000;
		if (interval < 0 || interval > 4 * 3600) {
			return text;
		}
		int minutes = (int) (interval / 60);
		// Under 60 s gives the "less than a minute" text. 61 to 240 minutes gives the "hour ago"
		// text. Exactly 60 minutes still uses the minutes text.
		if (minutes == 0) {
			text = context.getString(StringResources.alert_less_that_minute);
		} else if (minutes > 60) {
			text = context.getString(StringResources.alert_hour_ago);
		} else {
			// For example, 150 s gives minutes 2, and the text is "2 " followed by the minutes-ago
			// string.
			final String minutesString = String.valueOf(minutes) + " ";

			text = minutesString + context.getString(StringResources.alert_minutes_ago);

			// For Lithuanian, the count is passed as a format argument instead of being prefixed.
			if (Locale.getDefault().getLanguage().equals("lt")) {
				text = context.getString(StringResources.alert_minutes_ago, minutes);
			}
		}
		return text;
	}

	@Override
	public void hidePois(List<InformStatus> pois) {
		// Queued on the view's message queue, so the update runs after this call returns.
		post(new AlertUpdateTask(this, pois));
	}

	/**
	 * Only asks PoiManager to refresh NORMAL_POI alerts. No view is changed here.
	 */
	@Override
	public void show() {
		Logger.logInfo("PoiAlertView - close");
		PoiManager.refreshPoiType(PoiAnalyzerType.NORMAL_POI);
	}

	private void bindNextPoiClicks() {
		nextPoi1View.setOnClickListener(new FirstPoiActionListener(this));
		nextPoi2View.setOnClickListener(new SecondPoiActionListener(this));
		// The third next view selects index 3, which matches pois.get(3) shown in it.
		nextPoi3View.setOnClickListener(new NextPoiClickListener(this));
	}

	public PoiAlertView2(Context context) {
		super(context);
	}
}
