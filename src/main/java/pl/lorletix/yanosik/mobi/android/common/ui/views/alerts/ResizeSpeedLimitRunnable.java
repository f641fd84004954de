package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.ViewGroup;

class ResizeSpeedLimitRunnable implements Runnable {

	final PoiAlertView2 poiAlert;

	ResizeSpeedLimitRunnable(PoiAlertView2 poiAlert) {
		this.poiAlert = poiAlert;
	}

	@Override
	public void run() {

		ViewGroup.LayoutParams params = poiAlert.speedLimitView.getLayoutParams();
		// The badge takes half the image's measured size with integer division. For example,
		// 121x80 px gives 60x40.
		params.width = poiAlert.poiImage.getWidth() / 2;
		params.height = poiAlert.poiImage.getHeight() / 2;
		poiAlert.speedLimitView.setLayoutParams(params);

	}
}
