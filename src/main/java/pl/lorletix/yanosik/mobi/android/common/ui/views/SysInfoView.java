/*
 * Drives the on-map status panel: speed, the nearest POI with arrow, distance and icon, and a
 * single banner shared by three problems, namely no server connection, no network and no GPS. The
 * constructor looks up all views once from the activity's layout. Banner text depends on the flags
 * networkDisconnected and gpsLost: no network ranks above lost GPS, and lost GPS ranks above lost
 * server connection, so each update method checks these flags before it shows or hides the banner.
 * POI updates remember the last icon resource or bitmap id to skip repeated image loads.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.network.status.ConnectionState;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformState;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.image.PoiImageCache;
import pl.lorletix.yanosik.mobi.android.common.services.poi.image.PoiImageType;
import pl.lorletix.yanosik.mobi.android.common.services.statistics.DriveStatistics;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.util.DistanceFormatter;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Class responsible for presenting information about speed, POI, network constraints etc.
 * 
 */
public class SysInfoView {

	/**
	 * Package-visible so the click listeners can start activities from it.
	 */
	Activity activity;
	private View sysInfoContainer;
	private SpeedTextView speedText;
	private View noConnectionView;
	private TextView noConnectionText;
	private Arrow poiArrow;
	private ImageView poiImage;
	private View distanceLayout;
	private TextView poiDistanceText;
	private TextView poiDistanceUnit;
	private TextView newMessagesNumber;
	private ImageButton settingsButton;

	/**
	 * Starts true so that the setPoiVisible(false) call in the constructor passes the change check
	 * and actually hides the POI views.
	 */
	private boolean poiVisible = true;
	private DistanceFormatter distanceFormatter = new DistanceFormatter();

	private View.OnClickListener connectionListener = new ConnectionClickListener(this);
	private View.OnClickListener settingsListener = new SettingsClickListener(this);

	private View.OnClickListener routePoisListener = new RoutePoisClickListener(this);
	private View.OnClickListener autostopListener = new AutostopPoiClickListener(this);

	/**
	 * Set by onNetworkStateUpdated. While it is true, GPS and server-connection updates leave the
	 * banner on the no-network text.
	 */
	private volatile boolean networkDisconnected;
	/**
	 * Set when GPS goes inactive while the network is up. It is cleared by an active GPS status or
	 * by any setSpeed call. While it is true, server or network recovery shows the GPS banner
	 * again instead of hiding it.
	 */
	private volatile boolean gpsLost;
	/**
	 * Type of the POI last shown, read by the autostop click listener; hiding the POI area does
	 * not clear it.
	 */
	PoiType poiType;
	/**
	 * Cache keys for the POI image: a resource id for type icons, or a POI id for cached bitmaps.
	 * Setting one resets the other to 0, so switching between the two kinds always reloads the
	 * image.
	 */
	private int lastPoiImageRes;
	private long lastPoiBitmapId;

	public SysInfoView(Activity activity) {
		this.activity = activity;
		sysInfoContainer = activity.findViewById(R.id.main_sysInfo);
		speedText = (SpeedTextView) activity.findViewById(R.id.sysInfo_speed);

		noConnectionView = activity.findViewById(R.id.sysInfo_noConnectionView);
		noConnectionText = (TextView) activity.findViewById(R.id.sysInfo_noConnectionTextView);
		poiArrow = (Arrow) activity.findViewById(R.id.sysInfo_poiArrow);

		poiImage = (ImageView) activity.findViewById(R.id.sysInfo_poiImage);
		distanceLayout = activity.findViewById(R.id.sysInfo_distanceLayout);
		poiDistanceText = (TextView) activity.findViewById(R.id.sysInfo_poiDistanceText);
		poiDistanceUnit = (TextView) activity.findViewById(R.id.sysInfo_poiDistanceUnit);

		newMessagesNumber = (TextView) activity.findViewById(R.id.new_messages_number);
		settingsButton = (ImageButton) activity.findViewById(R.id.sysInfo_settingsButton);
		settingsButton.setOnClickListener(settingsListener);
		noConnectionView.setOnClickListener(connectionListener);

		networkDisconnected = false;

		activity.findViewById(R.id.sysInfo_poiView).setOnClickListener(autostopListener);

		// Keeps the POI area hidden until updatePoi receives a real POI.
		setPoiVisible(false);
	}

	public void setSpeedVisible(boolean content) {
		if (speedText != null) {
			speedText.setVisibility((content) ? View.VISIBLE : View.GONE);	
		}
		
	}

	public void setVisible(boolean visible) {
		sysInfoContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	private void setPoiVisible(boolean content) {
		// Repeated calls with the same state do nothing, so the arrow's hide runs only on a change
		// from visible to hidden. INVISIBLE keeps the views' layout space, unlike GONE.
		if (poiVisible != content) {
			poiVisible = content;
			int val = content ? View.VISIBLE : View.INVISIBLE;
			poiImage.setVisibility(val);
			distanceLayout.setVisibility(val);
			poiArrow.setVisibility(val);
			if (!content) {
				poiArrow.hide();
			}
		}
	}

	public void onStatisticsUpdated(DriveStatistics driveStatistics) {
	}

	public void onConnectionStateUpdated(ConnectionState connectionStatus) {
		Logger.logInfo("SysInfoView - updateSysStatus: " + connectionStatus);
		if (connectionStatus == ConnectionState.DISCONNECTED) {
			// A lost server connection is shown only when neither no network nor no GPS already
			// holds the banner, and the settings button is hidden.
			if (!networkDisconnected && !gpsLost) {
				noConnectionText.setText(R.string.no_sys_connection);
				settingsButton.setVisibility(View.GONE);
				noConnectionView.setVisibility(View.VISIBLE);
			}
		} else {
			// On recovery with GPS still lost, the banner switches back to the GPS message through
			// the inactive branch of updateGpsStatus instead of being hidden.
			if (gpsLost) {
				updateGpsStatus(LocationStatus.INACTIVE, null);
			} else {
				noConnectionView.setVisibility(View.GONE);
			}
		}
	}

	public void onNetworkStateUpdated(ConnectionState networkStatus) {
		Logger.logInfo("SysInfoView - updateNetworkStatus: " + networkStatus);
		if (networkStatus == ConnectionState.DISCONNECTED) {
			// No network always takes the banner and shows the settings button.
			networkDisconnected = true;
			noConnectionText.setText(R.string.main_no_connection);
			settingsButton.setVisibility(View.VISIBLE);
			noConnectionView.setVisibility(View.VISIBLE);
		} else {
			networkDisconnected = false;
			if (gpsLost) {
				updateGpsStatus(LocationStatus.INACTIVE, null);
			} else {
				noConnectionView.setVisibility(View.GONE);
			}
		}
	}

	public void updateGpsStatus(LocationStatus gpsStatus, ActivityKind type) {
		Logger.logInfo("SysInfoView - updateGpsStatus: " + gpsStatus);
		// Inactive GPS hides the speed and dims the POI image, the arrow and both distance texts
		// to alpha 0x80 of 0xFF, about half. An active status restores full opacity. The dimming
		// applies even while the banner keeps the no-network text.
		int alpha = 0xFF;
		int color = 0xFFFFFFFF;
		if (gpsStatus == LocationStatus.INACTIVE) {
			setSpeedVisible(false);
			alpha = 0x80;
			color = 0x80FFFFFF;
			if (!networkDisconnected) {
				gpsLost = true;
				noConnectionText.setText(R.string.no_gps_signal);
				settingsButton.setVisibility(View.GONE);
				noConnectionView.setVisibility(View.VISIBLE);
			}
		} else {
			// Speed is shown again only for the MAIN activity kind. A null type or any other kind
			// leaves the speed visibility as it was.
			if (type != null && type == ActivityKind.MAIN){
				setSpeedVisible(true);
			}
			gpsLost = false;
			if (!networkDisconnected) {
				noConnectionView.setVisibility(View.GONE);
			}
		}

		poiImage.setAlpha(alpha);
		poiArrow.setAlpha(alpha);
        poiDistanceText.setTextColor(color);
		poiDistanceUnit.setTextColor(color);
	}

	public void setSpeed(int speed) {
		// Any speed value counts as a GPS fix: it clears gpsLost and hides the GPS banner unless
		// no network holds it.
		if (gpsLost) {
			if (!networkDisconnected) {
				noConnectionView.setVisibility(View.GONE);
			}
			gpsLost = false;
		}
		if (speedText != null) {
			speedText.setSpeed(speed);
		}
	}

	public void updatePoi(InformStatus status) {
		// A null status or NO_POI hides the POI area; the type, texts and image keep their
		// previous values.
		if (status == null || status.getState() == InformState.NO_POI) {
			setPoiVisible(false);
		} else {
			poiType = status.getPoiType();
			int distance = status.getDistance();
			poiArrow.setDirection(status.getCourse());
			poiArrow.setDistance(distance);

			distanceFormatter.formatDistance(distance);
			poiDistanceText.setText(distanceFormatter.getValue());
			poiDistanceUnit.setText(distanceFormatter.getUnit());
			updatePoiImage(status);
			setPoiVisible(true);
		}
	}

	public void setPoiAlerts(PoiAnalyzerType alertType, List<InformStatus> poiAlerts) {
		speedText.updateReference(alertType, poiAlerts);
	}

	private void updatePoiImage(InformStatus status) {
		long poiId = status.getPoiId();
		// A POI id of 0 selects the type's icon resource, set only when it differs from the last
		// one. Other ids load the miniature from PoiImageCache once per id; for example, ids 5, 5,
		// 7 load twice.
		if (poiId == 0) {
			PoiType type = status.getPoiType();
			// With id 0 and a null type, the previous image stays.
			if (type != null) {
				int resId = type.getIconResource();
				if (resId != lastPoiImageRes) {
					lastPoiImageRes = resId;
					lastPoiBitmapId = 0;
					poiImage.setImageResource(resId);
				}
			}
		} else if (lastPoiBitmapId != poiId) {
			lastPoiBitmapId = poiId;
			lastPoiImageRes = 0;
			Bitmap bmp = PoiImageCache.getBitmap(PoiImageType.MINIATURE, poiId);
			poiImage.setImageBitmap(bmp);
		}
	}

	@Deprecated
	public void updateDeprecatedPoi(int poiIconResource) {
	}

	public void resetSpeed() {
		if (speedText != null) {
			speedText.reset();
		}
	}

}
