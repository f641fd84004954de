/*
 * Drives the panel of POI report buttons found in the activity's layout. It binds each button to a
 * POI type and a click handler, and switches the buttons between active and inactive looks based
 * on location and connection status. It also fills in drive statistic counts and slides the panel
 * in and out. Alert button clicks return through notifyButtonClicked, which either shows a no-GPS
 * toast or forwards the type to the PoiButtonsListener; the navi button goes straight to the
 * listener. show can schedule AutoHideTask, which calls hide(true), and hide attaches a
 * HideAnimationListener to its animation.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.buttons;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.network.status.ConnectionState;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.statistics.DriveStatistics;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.AnimRes;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class PoiButtonsController {
	View panelView;
	/**
	 * Package-private so the helper classes can reach them: AutoHideTask checks activity before
	 * hiding, and NaviClickListener reads listener.
	 */
	Activity activity;
	PoiButtonsListener listener;
	private View buttonsContainer;
	private PoiButton speedCameraButton, speedControlButton, undercoverButton, dangerButton, inspectionButton, naviButton;
	/**
	 * A single shared instance, so show can cancel a pending hide with removeCallbacks before
	 * posting it again.
	 */
	private Runnable hideTask = new AutoHideTask(this);

	/**
	 * Looks up views in the activity's current layout, so setContentView must already have run;
	 * ids absent from the layout give null views, which later methods check for.
	 */
	public PoiButtonsController(Activity activity) {
		this.activity = activity;

		panelView = this.activity.findViewById(ViewIds.main_poi_buttons_layout);
		buttonsContainer = this.activity.findViewById(ViewIds.main_poiButtons);
		speedCameraButton = (PoiButton) this.activity.findViewById(ViewIds.poiButtons_speedCam);
		speedControlButton = (PoiButton) this.activity.findViewById(ViewIds.poiButtons_mobileSpeedCam);
		undercoverButton = (PoiButton) this.activity.findViewById(ViewIds.poiButtons_patrol);
		dangerButton = (PoiButton) this.activity.findViewById(ViewIds.poiButtons_accident);
		inspectionButton = (PoiButton) this.activity.findViewById(ViewIds.poiButtons_inspection);
		naviButton = (PoiButton) this.activity.findViewById(ViewIds.poiButtons_navi);

		// Starts in the inactive look with zero counts, before any status or statistics arrive.
		resetButtons(false);
		bindClickListeners();
	}

	/**
	 * Zeroes every count, then binds the POI types with the given look. Only undercoverButton is
	 * null-checked, so all six buttons are assumed to be present together.
	 */
	private void resetButtons(boolean active) {
		if (undercoverButton != null) {
			speedCameraButton.setPoiStat(0);
			speedControlButton.setPoiStat(0);
			undercoverButton.setPoiStat(0);
			dangerButton.setPoiStat(0);
			inspectionButton.setPoiStat(0);
			naviButton.setPoiStat(0);

			speedCameraButton.bindPoi(PoiType.SPEED_CAMERA, active);
			speedControlButton.bindPoi(PoiType.SPEED_CONTROL, active);
			undercoverButton.bindPoi(PoiType.UNDERCOVER, active);
			dangerButton.bindPoi(PoiType.DANGER, active);
			inspectionButton.bindPoi(PoiType.INSPECTION, active);

			naviButton.setPoiName(activity.getResources().getString(StringResources.main_button_navi));
			naviButton.setPoiName(activity.getResources().getString(StringResources.button_navi));
			// The active navi icon depends on the APP_ICON_COLOR_SCHEME preference: any nonzero
			// value picks btn_icon_app and zero picks the white variant. The inactive look always
			// uses the unfocused icon.
			if (active) {
				if (PreferenceStore.getInt(PreferenceKey.APP_ICON_COLOR_SCHEME) != 0)
					naviButton.setPoiImage(DrawableIds.btn_icon_app);
				else
					naviButton.setPoiImage(DrawableIds.btn_icon_app_white);
			} else
				naviButton.setPoiImage(DrawableIds.btn_icon_app_unfocused);
		}
	}

	/**
	 * Does the same rebinding as resetButtons but leaves counts untouched, so status changes keep
	 * the statistics on screen.
	 */
	public void setButtonsActive(boolean active) {
		if (undercoverButton != null) {
			speedCameraButton.bindPoi(PoiType.SPEED_CAMERA, active);
			speedControlButton.bindPoi(PoiType.SPEED_CONTROL, active);
			undercoverButton.bindPoi(PoiType.UNDERCOVER, active);
			dangerButton.bindPoi(PoiType.DANGER, active);
			inspectionButton.bindPoi(PoiType.INSPECTION, active);

			naviButton.setPoiName(activity.getResources().getString(StringResources.main_button_navi));
			naviButton.setPoiName(activity.getResources().getString(StringResources.button_navi));
			if (active) {
				if (PreferenceStore.getInt(PreferenceKey.APP_ICON_COLOR_SCHEME) != 0)
					naviButton.setPoiImage(DrawableIds.btn_icon_app);
				else
					naviButton.setPoiImage(DrawableIds.btn_icon_app_white);
			} else
				naviButton.setPoiImage(DrawableIds.btn_icon_app_unfocused);
		}
	}

	/**
	 * Each button gets its own listener holding this controller. The navi listener calls the
	 * PoiButtonsListener directly; the other five go through notifyButtonClicked.
	 */
	private void bindClickListeners() {
		if (undercoverButton != null) {
			speedCameraButton.setOnClickListener(new SpeedCameraClickListener(this));
			speedControlButton.setOnClickListener(new SpeedControlClickListener(this));
			undercoverButton.setOnClickListener(new UndercoverClickListener(this));
			dangerButton.setOnClickListener(new DangerClickListener(this));
			inspectionButton.setOnClickListener(new InspectionClickListener(this));
			naviButton.setOnClickListener(new NaviClickListener(this));
		}
	}

	/**
	 * Buttons look active only when location is ACTIVE and the connection is CONNECTED. For
	 * example, ACTIVE with any other connection state gives the inactive look.
	 */
	public void onStatusChanged(LocationStatus locationStatus, ConnectionState connectionState) {
		Logger.logInfo("PoiButtons - updateStatus: " + connectionState + " gps" + locationStatus);
		if (locationStatus == LocationStatus.ACTIVE && connectionState == ConnectionState.CONNECTED)
			setButtonsActive(true);
		else
			setButtonsActive(false);
	}

	/**
	 * Reads the static LocationServiceControl.status. INACTIVE shows a short toast and drops the
	 * click; any other status passes the type to the listener if one is set. A
	 * NullPointerException is logged rather than thrown out of the click.
	 */
	void notifyButtonClicked(PoiType poiType) {
		try {
			if (LocationServiceControl.status == LocationStatus.INACTIVE) {
				Toast.makeText(activity, StringResources.no_gps_signal, Toast.LENGTH_SHORT).show();
			} else if (listener != null) {
				listener.onAlertClicked(poiType);
			}
		} catch (NullPointerException e) {
			Logger.logException(e);
		}
	}

	public void setListener(PoiButtonsListener listener) {
		this.listener = listener;
	}

	/**
	 * Maps counts onto buttons: stationary to speed camera, mobile to speed control, accidents to
	 * danger, inspections to inspection, and getYanosikCount to navi; the undercover count is not
	 * touched. Null statistics or a missing layout change nothing, and any exception is only
	 * logged.
	 */
	public void updateStatistics(DriveStatistics statistics) {
		try {
			if (speedCameraButton != null && statistics != null) {
				speedCameraButton.setPoiStat(statistics.getStationaryCount());
				speedControlButton.setPoiStat(statistics.getMobileCount());
				dangerButton.setPoiStat(statistics.getAccidentCount());
				inspectionButton.setPoiStat(statistics.getInspectionCount());
				naviButton.setPoiStat(statistics.getYanosikCount());
			}
		} catch (Exception e) {
			Logger.logException("", e);
		}
	}

	/**
	 * Makes the panel visible and optionally slides the container in. A nonzero delay, in
	 * milliseconds as postDelayed takes, reschedules the auto-hide. Removing the task first keeps
	 * only one hide pending, so repeated calls restart the countdown. A delay of zero leaves any
	 * pending hide in place.
	 */
	public void show(boolean animate, int delay) {
		if (panelView != null && buttonsContainer != null) {
			panelView.setVisibility(View.VISIBLE);

			if (animate) {
				Animation animation = AnimationUtils.loadAnimation(activity,
						AnimRes.translate_show);
				animation.reset();
				// Stops any running show or hide animation so the new one starts from its first
				// frame.
				buttonsContainer.clearAnimation();
				buttonsContainer.startAnimation(animation);
			}

			if (delay != 0) {
				buttonsContainer.removeCallbacks(hideTask);
				buttonsContainer.postDelayed(hideTask, delay);
			}
		}
	}

	/**
	 * Without animation the panel goes GONE at once. With animation, this method changes no
	 * visibility itself and leaves that to the attached HideAnimationListener.
	 */
	public void hide(boolean animate) {
		if (panelView != null && buttonsContainer != null) {
			if (animate) {
				Animation animation = AnimationUtils.loadAnimation(activity,
						AnimRes.translate_hide);
				animation.reset();
				animation.setAnimationListener(new HideAnimationListener(
						this));

				buttonsContainer.clearAnimation();
				buttonsContainer.startAnimation(animation);
			} else {
				panelView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Returns false when the layout lacks the panel; a panel still sliding out counts as visible
	 * until its visibility changes.
	 */
	public boolean isVisible() {
		return panelView != null && panelView.getVisibility() == View.VISIBLE;
	}

	/**
	 * Android's setOnClickListener makes a view clickable, so setClickable must follow it for
	 * false to take effect. Unlike the other methods, this one does not check panelView for null.
	 */
	public void setPanelClickable(boolean clickable) {
		panelView.setOnClickListener(new HideOnClickListener(this, clickable));
		panelView.setClickable(clickable);
	}

	public void release() {

	}

}
