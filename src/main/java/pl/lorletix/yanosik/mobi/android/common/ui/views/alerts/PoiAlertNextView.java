/*
 * Small panel for the next alert point that fills itself from a layout once inflated. It then
 * shows that point's type icon, speed limit, formatted distance and a direction arrow, all taken
 * from an InformStatus.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.views.Arrow;
import pl.lorletix.yanosik.mobi.android.common.ui.views.SpeedLimitView;
import pl.lorletix.yanosik.mobi.android.common.util.DistanceFormatter;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class PoiAlertNextView extends LinearLayout {

	// views
	private ImageView nextImage;
	private Arrow nextArrow;
	private TextView distanceText;
	private SpeedLimitView speedLimitView;
	
	// formatters
	private DistanceFormatter distanceFormatter = new DistanceFormatter();
	
	public PoiAlertNextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PoiAlertNextView(Context context) {
		super(context);
	}

	@Override
	protected void onFinishInflate() {
		// onFinishInflate runs only when this view comes from XML, so the content views are
		// created only on that path.
		super.onFinishInflate();
		inflateContent(R.layout.poi_alert_next_content);
	}

	private void inflateContent(int layout) {
		try {
			// The context is cast to Activity to reach its inflater; any other context throws, and
			// the exception is only logged, leaving the child fields null.
			View content = ((Activity) getContext()).getLayoutInflater().inflate(layout, this);
			nextImage = (ImageView) content.findViewById(R.id.poiAlert_nextImage);
			nextArrow = (Arrow) content.findViewById(R.id.poiAlert_nextArrow);
			distanceText = (TextView) content.findViewById(R.id.poiAlert_nextDistance);
			speedLimitView = (SpeedLimitView) content.findViewById(R.id.poiAlert_nextSpeedLimit);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public void applyMode(ActivityKind mode, InformStatus informStatus) {
		// background depends on the parent screen
		int bakcground;
		// MAP selects the map background; any other kind, including null, selects the main one.
		if (mode == ActivityKind.MAP) {
			bakcground = R.drawable.poi_map_next_inform_background;
		} else {
			bakcground = R.drawable.poi_main_next_inform_background;
		}
		findViewById(R.id.poiAlert_nextRootLayout).setBackgroundResource(bakcground);
		
		// informStatus and its poi type must be non-null here, since both are dereferenced.
		int defaultItemDrawableId = informStatus.getPoiType().getIconResource();
		nextImage.setImageResource(defaultItemDrawableId);
		speedLimitView.setSpeedLimit(informStatus.getSpeedLimit());
	}
	
	public void updateDistance(ActivityKind mode, InformStatus informStatus) {
		// Reapplies the mode-dependent background, icon and speed limit before refreshing the
		// distance and the arrow.
		applyMode(mode, informStatus);
		updateDistance(informStatus);
	}

	public void updateDistance(InformStatus informStatus) {
		String distance = distanceFormatter.formatDistance(informStatus.getDistance());
		distanceText.setText(distance);
		// The arrow gets both the course and the raw distance, while the label shows the formatted
		// distance.
		nextArrow.setDirection(informStatus.getCourse());
		nextArrow.setDistance(informStatus.getDistance());
	}

}
