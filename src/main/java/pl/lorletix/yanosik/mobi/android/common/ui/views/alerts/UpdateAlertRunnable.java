/*
 * Refreshes an alert's live parts from one InformStatus when run on the alert's UI thread through
 * postUpdate: the formatted distance and unit, the arrow course and distance, the cancel button
 * and both timeout indicators. A null status does nothing, and any exception is logged with the
 * rest of the refresh skipped.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.util.DistanceFormatter;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;

class UpdateAlertRunnable implements Runnable {
	final PoiAlertBackgroundView alert;




	/**
	 * The status is captured at post time, so it may differ from the alert's stored field by the
	 * time this runs.
	 */
	private final InformStatus informStatus;


	UpdateAlertRunnable(PoiAlertBackgroundView alert,  final InformStatus informStatus) {
		this.alert = alert;
		this.informStatus = informStatus;
	}

	@Override
	public void run() {
		try {
			if (informStatus != null) {
				DistanceFormatter distanceFormatter = new DistanceFormatter(informStatus.getDistance());
				alert.distance.setText(distanceFormatter.getValue());
				alert.nextDistance.setText(distanceFormatter.format());
				alert.unit.setText(distanceFormatter.getUnit());
				alert.arrow.setDirection(informStatus.getCourse());
				alert.arrow.setDistance(informStatus.getDistance());

				boolean isEnable = informStatus.isCancelable();
				alert.cancelImage.setEnabled(isEnable);
				// Non-cancelable statuses disable the cancel image and show its grey icon.
				if (isEnable)
					alert.cancelImage.setImageResource(DrawableIds.notify_cancel);
				else
					alert.cancelImage.setImageResource(DrawableIds.notify_cancel_gray);

				int seconds = informStatus.getSecToFinish();
				// A positive count, such as 7, is shown as remaining seconds; zero or less resets
				// both indicators to the alert's defaultTimeout and redraws them.
				if (seconds > 0) {
					alert.closeTimeoutIndicator.setSecToFinish(seconds);
					alert.nextCloseTimeoutIndicator.setSecToFinish(seconds);

				} else {
					alert.closeTimeoutIndicator.setSecToFinish(alert.defaultTimeout);
					alert.closeTimeoutIndicator.invalidate();
					alert.nextCloseTimeoutIndicator.setSecToFinish(alert.defaultTimeout);
					alert.nextCloseTimeoutIndicator.invalidate();
				}
			}

		} catch (Exception e) {
			Logger.logException(e);
		}
	}


}
