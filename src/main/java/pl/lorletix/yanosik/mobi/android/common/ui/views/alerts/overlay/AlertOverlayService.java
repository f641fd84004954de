/*
 * Runs a floating, non-focusable TYPE_PHONE window that holds a PoiAlertView and a stack of
 * PoiAlertBackgroundView alerts, and keeps that window placed, sized and updated. onCreate binds
 * the POI analyzer, undercover and location services; their connection classes register listener
 * objects that post Runnables onto handler, so view changes run on the thread that created the
 * service. showWindow, addAlertView and removeAlerts lock on windowManager and share isShowing,
 * which records whether rootLayout is attached. OverlayLayoutListener writes height changes into
 * lastHeight and previousHeight, and shiftWindow then moves the window by half of each change and
 * saves the new position.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatusListener;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiListener;
import pl.lorletix.yanosik.mobi.android.common.services.poi.UndercoverProviderService;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles.BubbleManager;
import pl.lorletix.yanosik.mobi.android.common.ui.views.SpeedTextView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.PoiAlertBackgroundView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.PoiAlertView;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class AlertOverlayService extends Service {

	PoiAnalyzerService poiAnalyzer;
	UndercoverProviderService poiSupport;
	LocationService locationService;
	
	PoiListener poiListener;
	BubbleManager alertNotifier;

	PoiAlertView alertView;
	ImageView poiImage;
	int currentImageRes;

	static String COMMAND_KEY = "command";
	static String ADD_NOTIFY_ACTION = "add_notify";
	static String ADD_NOTIFY_NOTIFICATION_ACTION = "add_notify_notification";
	static String CLOSE_ALL_VIEW_ACTION = "close_all_view";

	/**
	 * This field is static, so it is shared beyond one service instance. showWindow sets it after
	 * addView and hideWindow clears it after removeView, and both check it first so that
	 * rootLayout is not added or removed twice.
	 */
	public static boolean isShowing = false;
	/**
	 * OverlayLayoutListener writes this once, with the first positive measured height of
	 * rootLayout.
	 */
	public static int viewHeight;
	
	/**
	 * -1 means no layout has been measured yet. On each height change, OverlayLayoutListener moves
	 * lastHeight into previousHeight before shiftWindow reads both.
	 */
	int lastHeight = -1;
	int previousHeight = -1;

	Handler handler;

	private final IBinder binder = new OverlayBinder(this);
	private DisplayMetrics displayMetrics;

	private CommandReceiver messageReceiver;

	public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new OverlayLayoutListener(this);
	private View.OnTouchListener touchListener = null;

	private List<PoiAlertBackgroundView> alertViews;

	LinearLayout rootLayout;
	/**
	 * Same system service as windowManager; this field is used only to read display metrics.
	 */
	private WindowManager windowService;

	/**
	 * Also the lock object for showWindow, addAlertView and removeAlerts.
	 */
	WindowManager windowManager;

	WindowManager.LayoutParams windowParams;

	private WindowManager.LayoutParams bottomWindowParams;

	private LinearLayout.LayoutParams contentParams;
	private OverlayReceiver windowDrawReceiver;
	private String recordAction = "und_rec";

	private RelativeLayout collapsedButton;

	RelativeLayout topRightButton;
	private LinearLayout topBar;
	SpeedTextView speedView;

	GestureDetector gestureDetector;
	private ViewTreeObserver layoutObserver;


	@Override
	public IBinder onBind(Intent intent) {
		return binder;

	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// When the application is shutting down, the service stops at once and none of the setup
		// below runs.
		if (YanosikApplication.isShutDown) {
			stopSelf();
		} else {
			windowService = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
			displayMetrics = new DisplayMetrics();
			// These metrics give the screen width used for the 2% side margins and for the default
			// horizontal position.
			windowService.getDefaultDisplay().getMetrics(displayMetrics);
			alertNotifier = new BubbleManager(this);
			alertNotifier.setScreenMode(ActivityKind.BACKGROUND);
			handler = new Handler();
			// Binding is asynchronous, so poiAnalyzer, poiSupport and locationService stay null
			// until the connection callbacks run later on the main thread. That is why creating
			// poiListener after these calls still comes before it is used.
			bindService(new Intent(YanosikApplication.getAppContext(), PoiAnalyzerService.class), poiConnection,
					Context.BIND_AUTO_CREATE);
			bindService(new Intent(YanosikApplication.getAppContext(), UndercoverProviderService.class),
					poiSupportConnection, Context.BIND_AUTO_CREATE);
			bindService(new Intent(YanosikApplication.getAppContext(), LocationService.class), locationConnection,
					Context.BIND_AUTO_CREATE);

			poiListener = new PoiNotifyListener(this);
			windowDrawReceiver = new OverlayReceiver(this);
			IntentFilter filter = new IntentFilter("WINDOW_MANAGER_DRAW");
			registerReceiver(windowDrawReceiver, filter);
			filter = new IntentFilter(recordAction);
			// UndercoverAlerts sends "und_rec" as a local broadcast.
			LocalBroadcastManager.getInstance(this).registerReceiver(extrasReceiver, filter);
			messageReceiver = new CommandReceiver();
			filter = new IntentFilter("WINDOW_MANAGER_MSG");
			registerReceiver(messageReceiver, filter);
			alertViews = new ArrayList<PoiAlertBackgroundView>();
			windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
			rootLayout = new LinearLayout(this);
			windowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_PHONE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
			bottomWindowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_PHONE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
			bottomWindowParams.gravity = Gravity.BOTTOM;
			bottomWindowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			bottomWindowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Example: a 1080-pixel-wide screen gives 1080 * 0.02 = 21.6, which is truncated to a
			// 21-pixel margin on each side.
			contentParams.leftMargin = (int) (displayMetrics.widthPixels * 0.02);
			contentParams.rightMargin = (int) (displayMetrics.widthPixels * 0.02);
			rootLayout.setOrientation(LinearLayout.VERTICAL);

			// Drags move the window by changing windowParams through windowManager. Long presses
			// are not reported to the listener.
			gestureDetector = new GestureDetector(new OverlayDragListener(windowManager, windowParams, rootLayout, this));
			gestureDetector.setIsLongpressEnabled(false);
			// Touch events on the collapsed button, top-right button and top bar go to
			// gestureDetector, so the overlay can be dragged by those controls.
			touchListener = new OverlayTouchListener(this);
			alertView = new PoiAlertView(this);
			speedView = (SpeedTextView) alertView.findViewById(R.id.poiAlert_notify_speed);
			poiImage = (ImageView) alertView.findViewById(R.id.poiAlert_image2);
			collapsedButton = (RelativeLayout) alertView.findViewById(R.id.poiAlert_buttonTopLeftCollapsed);
			topRightButton = (RelativeLayout) alertView.findViewById(R.id.poiAlert_buttonTopRight);
			topBar = (LinearLayout) alertView.findViewById(R.id.poiAlert_topBar);
			collapsedButton.setOnTouchListener(touchListener);
			topRightButton.setOnTouchListener(touchListener);
			topBar.setOnTouchListener(touchListener);
			layoutObserver = rootLayout.getViewTreeObserver();
			layoutObserver.addOnGlobalLayoutListener(layoutListener);
			rootLayout.addView(alertView, contentParams);
			// The alert view starts hidden; showWindow sets its visibility from the NOTIFY_VIEW
			// preference.
			alertView.setVisibility(View.GONE);

			// Otherwise the window is attached later, by addAlertView or by a direct showWindow
			// call.
			if (PreferenceStore.getBoolean(PreferenceKey.APP_BACKGROUND)) {
				showWindow();
			}

		}
	}

	/**
	 * Field initialisers run during construction, so these connection and listener objects already
	 * exist when onCreate passes them to bindService and registerReceiver.
	 */
	private ServiceConnection locationConnection = new LocationServiceConnection(this);

	LocationListener2 locationCallback = new OverlayLocationListener(this);

	private BroadcastReceiver extrasReceiver = new AlertBroadcastReceiver(this);

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			removeAlerts();
			hideWindow();
			unregisterReceiver(windowDrawReceiver);
			LocalBroadcastManager.getInstance(this).unregisterReceiver(extrasReceiver);
			unregisterReceiver(messageReceiver);
			// Each unbind is guarded because a service whose connection never arrived leaves its
			// field null. Listeners are removed before unbinding so the bound service no longer
			// holds them.
			if (poiAnalyzer != null) {
				poiAnalyzer.removePoiListener(poiListener);
				poiAnalyzer.removeNearestListener(poiCallback);
				unbindService(poiConnection);
				poiAnalyzer = null;
			}
			if (poiSupport != null) {
				unbindService(poiSupportConnection);
				poiSupport = null;
			}
			if (locationService != null) {
				locationService.removeListener(locationCallback);
				unbindService(locationConnection);
				locationService = null;
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	private ServiceConnection poiSupportConnection = new PoiSupportServiceConnection(this);

	private ServiceConnection poiConnection = new PoiServiceConnection(this);

	public void shiftWindow() {
		// Does nothing while the window is detached, because updateViewLayout needs an attached
		// view.
		if (isShowing) {
			// Mode 0 moves y opposite to the height change and any other mode moves it with the
			// change. For example, going from 200 to 300 pixels gives (200 - 300) / 2 = -50, so y
			// increases by 50 in mode 0 and decreases by 50 otherwise. The new y is saved to
			// NOTIFY_Y so the next showWindow restores it.
			if (PreferenceStore.getInt(PreferenceKey.NOTIFY_MODE) == 0) {
				windowParams.y -= (previousHeight - lastHeight) / 2;
				PreferenceStore.putInt(PreferenceKey.NOTIFY_Y, windowParams.y);
			} else {
				windowParams.y += (previousHeight - lastHeight) / 2;
				PreferenceStore.putInt(PreferenceKey.NOTIFY_Y, windowParams.y);
			}

			windowManager.updateViewLayout(rootLayout, windowParams);

			rootLayout.setVisibility(View.VISIBLE);

		}

	}

	public void showWindow() {
		synchronized (windowManager) {
			if (!isShowing) {
				// A stored position is used only when both coordinates differ from -1. Otherwise x
				// becomes minus half the screen width (for example -540 on a 1080-pixel screen)
				// and y becomes 0.
				if (PreferenceStore.getInt(PreferenceKey.NOTIFY_X) != -1
						&& PreferenceStore.getInt(PreferenceKey.NOTIFY_Y) != -1) {
					windowParams.x = PreferenceStore.getInt(PreferenceKey.NOTIFY_X);
					windowParams.y = PreferenceStore.getInt(PreferenceKey.NOTIFY_Y);
				} else {
					windowParams.x = -(displayMetrics.widthPixels / 2);
					windowParams.y = 0;
				}

				alertView.dismiss();
				// Resetting the cached icon id makes the next PoiResultTask set the image even
				// when the POI type has not changed.
				currentImageRes = -1;
				if (PreferenceStore.getBoolean(PreferenceKey.NOTIFY_VIEW)) {
					alertView.setVisibility(View.VISIBLE);
				} else {
					alertView.setVisibility(View.GONE);
				}
				rootLayout.setVisibility(View.VISIBLE);
				windowManager.addView(rootLayout, windowParams);
				rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
				isShowing = true;
			} else {
				if (PreferenceStore.getBoolean(PreferenceKey.NOTIFY_VIEW)) {
					alertView.setVisibility(View.VISIBLE);
				} else {
					alertView.setVisibility(View.GONE);
				}
				windowManager.updateViewLayout(rootLayout, windowParams);
			}
		}
	}

	public void addAlertView(PoiAlertBackgroundView view) {
		synchronized (windowManager) {
			// Every added view is tracked so that removeAlerts and onConfigurationChanged can
			// collapse it later.
			alertViews.add(view);
			RelativeLayout button = (RelativeLayout) view.findViewById(R.id.poiAlert_buttonTopLeft);
			RelativeLayout buttonCollapsed = (RelativeLayout) view.findViewById(R.id.poiAlert_buttonTopLeftCollapsed);
			RelativeLayout button2 = (RelativeLayout) view.findViewById(R.id.poiAlert_buttonTopRight);
			LinearLayout topBar = (LinearLayout) view.findViewById(R.id.poiAlert_topBar);
			// Giving the alert's controls the same touch listener lets the whole overlay be
			// dragged from any alert's buttons or top bar.
			button.setOnTouchListener(touchListener);
			button2.setOnTouchListener(touchListener);
			topBar.setOnTouchListener(touchListener);
			buttonCollapsed.setOnTouchListener(touchListener);
			if (!isShowing) {
				showWindow();
			}
			// The main alert view is hidden while alerts are stacked; removeAlerts makes it
			// visible again.
			alertView.setVisibility(View.GONE);
			// NOTIFY_POSITION 0 or 2 aligns new alerts to the left; any other value aligns them to
			// the right.
			if (PreferenceStore.getInt(PreferenceKey.NOTIFY_POSITION) == 0
					|| PreferenceStore.getInt(PreferenceKey.NOTIFY_POSITION) == 2) {
				contentParams.gravity = Gravity.LEFT;
			} else {
				contentParams.gravity = Gravity.RIGHT;
			}
			rootLayout.addView(view, contentParams);
			windowManager.updateViewLayout(rootLayout, windowParams);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		int newOrientation = newConfig.orientation;
		try {
			alertView.dismiss();
			for (PoiAlertBackgroundView view : alertViews) {
				view.collapse();
			}
			alertView.applyOrientation(newOrientation);
			windowService.getDefaultDisplay().getMetrics(displayMetrics);
			contentParams.leftMargin = (int) (displayMetrics.widthPixels * 0.02);
			contentParams.rightMargin = (int) (displayMetrics.widthPixels * 0.02);
			// The window snaps to the edge of the side it was on, using the new width. On a
			// 1920-pixel-wide screen, any positive x becomes 960 and zero or negative x becomes
			// -960.
			if (windowParams.x > 0) {
				windowParams.x = displayMetrics.widthPixels / 2;
			} else {
				windowParams.x = -(displayMetrics.widthPixels / 2);
			}
			// updateViewLayout is called only on an attached window.
			if (isShowing) {
				windowManager.updateViewLayout(rootLayout, windowParams);
			}
		} catch (NullPointerException e) {
			Logger.logException(e);
		}
	}

	public void removeAlerts() {
		synchronized (windowManager) {
			// Removal goes through the iterator so the list can shrink while it is walked. Each
			// alert is collapsed and detached from rootLayout before it leaves the list.
			Iterator<PoiAlertBackgroundView> iterator = alertViews.iterator();
			while (iterator.hasNext()) {
				PoiAlertBackgroundView alert = iterator.next();
				alert.collapse();
				rootLayout.removeView(alert);
				iterator.remove();
				alertViews.remove(iterator);

			}
			// The main alert view comes back only when the window is attached and NOTIFY_VIEW is
			// on.
			if (isShowing && PreferenceStore.getBoolean(PreferenceKey.NOTIFY_VIEW)) {
				alertView.setVisibility(View.VISIBLE);
			}
		}
	}

	public void hideWindow() {
		try {
			if (isShowing) {
				alertView.dismiss();
				// The layout listener is removed before detaching, and showWindow adds it again on
				// the next attach.
				rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
				windowManager.removeView(rootLayout);
				isShowing = false;
			}
		} catch (IllegalArgumentException e) {
			// removeView throws IllegalArgumentException for a view the window manager does not
			// hold; that exception is only logged.
			Logger.logException(e);
		}
	}

	/**
	 * Receives nearest-POI status changes from poiAnalyzer once PoiServiceConnection registers it.
	 */
	InformStatusListener poiCallback = new PoiOverlayListener(this);

}
