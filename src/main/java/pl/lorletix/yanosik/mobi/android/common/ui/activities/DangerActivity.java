/*
 * Screen for picking a road danger to report. onCreate dims the window behind it, resolves the
 * report position, then inflates one row per entry of DANGER_TYPES into the list layout. All rows
 * share one PoiSearchResultClickListener built with this activity; each row's tag tells that
 * listener which type was picked.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/**
 * Dimmed list of road dangers to report: accident, stopped vehicle, roadworks or other danger.
 * The position comes from the "GPS" extra, else from the last known location.
 */
public class DangerActivity extends AppActivity {

	/**
	 * The order of this array is the order of the rows on screen.
	 */
	private static final PoiType[] DANGER_TYPES = {
			PoiType.ACCIDENT, PoiType.STOPPED_VEHICLE, PoiType.ROADWORKS, PoiType.DANGER };

	/**
	 * One listener instance serves every row; it tells rows apart only by the clicked view's tag.
	 */
	View.OnClickListener clickListener = new PoiSearchResultClickListener(this);

	/**
	 * Position resolved in onCreate. It is never null afterwards, because the fallback constructs
	 * a new GpsPosition.
	 */
	GpsPosition notifyLocation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_danger_notify);
		// dimAmount 0.75 sets how dark the content behind becomes; the FLAG_DIM_BEHIND flag added
		// next is what turns the dimming on.
		getWindow().getAttributes().dimAmount = 0.75f;
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		if (getIntent() != null && getIntent().getExtras() != null) {
			// The extra is cast to GpsPosition, so a value of another type under "GPS" throws
			// ClassCastException.
			notifyLocation = (GpsPosition) getIntent().getExtras().get("GPS");
		}
		if (notifyLocation == null) {
			// Used when there was no extra or it was null; lastLocation is whatever
			// LocationServiceControl last stored.
			notifyLocation = new GpsPosition(LocationServiceControl.lastLocation);
		}
		Logger.logInfo("DangerActivity notifyLocation " + notifyLocation);

		LinearLayout listLayout = (LinearLayout) findViewById(ViewIds.dangerNotifyLayout);
		// A click beside the rows closes the screen without a report.
		listLayout.setOnClickListener(new ActivityCloseClickListener(this));
		LayoutInflater inflater = getLayoutInflater();
		for (PoiType type : DANGER_TYPES) {
			// Inflated with the list as parent but attachToRoot false, so the row gets the list's
			// layout params and is added explicitly at the end of the loop.
			View item = inflater.inflate(Layouts.danger_notify_item, listLayout, false);
			((ImageView) item.findViewById(ViewIds.dangerIcon)).setImageResource(type.getIconResource());
			((TextView) item.findViewById(ViewIds.dangerName)).setText(type.getLabel(this));
			View itemLayout = item.findViewById(ViewIds.dangerLayout);
			// The type is the tag, so the shared click listener knows what to report.
			itemLayout.setTag(type);
			itemLayout.setOnClickListener(clickListener);
			listLayout.addView(item);
		}
	}
}
