/*
 * Runnable that copies the first InformStatus of a list into a PoiAlertView2 card's distance text,
 * arrow, action buttons and close countdown. It passes the second to fourth entries to the card's
 * three next-POI views. An empty list leaves the card unchanged. Any exception thrown along the
 * way is logged, not propagated.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class AlertUpdateTask implements Runnable {
    final PoiAlertView2 card;
    private final List alerts;

    AlertUpdateTask(PoiAlertView2 carouselView, List alerts) {
        this.card = carouselView;
        this.alerts = alerts;
    }

    @Override
    public void run() {
        try {
            // Only the head of the list drives the main card. Elements are cast to InformStatus,
            // so an element of any other type ends in the catch below.
            if (alerts.size() > 0) {
                InformStatus status = (InformStatus) alerts.get(0);

                // setup firts poi
                String distance = card.logger.formatDistance(status.getDistance());
                card.distanceText.setText(distance);

                card.arrow.setDirection(status.getCourse());
                card.arrow.setDistance(status.getDistance());

// PRZYCISKI
                boolean enableCancel = status.isCancelable();
                // The cancel button's enabled state only changes when secondary info has non-empty
                // text. Its image is only set when cancelling is allowed and there is no secondary
                // info at all, so non-null secondary info with empty text changes neither.
                if (status.getSecondaryInfo() != null && !status.getSecondaryInfo().getText().equals("")) {
                    card.cancelButton.setEnabled(enableCancel);
                }
                if (enableCancel && status.getSecondaryInfo() == null) {
                    card.cancelButton.setImageResource(card.cancelImageRes);
                }
// END PRZYCISKI

                int secondsToFinish = status.getSecToFinish();

                // A positive countdown is handed to the timeout indicator and the close button
                // gets its label. Zero or a negative value resets the indicator to 0 and forces a
                // redraw.
                if (secondsToFinish > 0) {
                    String txt = card.getContext().getString(R.string.alert_close);
                    card.closeTimeoutIndicator.setSecToFinish(secondsToFinish);
                    card.closeButton.setText(txt);

                } else {
                    card.closeTimeoutIndicator.setSecToFinish(0);
                    card.closeTimeoutIndicator.invalidate();
                }

                // Each next-POI view is filled only if its entry exists. Example: with 3 entries,
                // entries 1 and 2 go to nextPoi1View and nextPoi2View, and nextPoi3View keeps
                // whatever it showed before.
                if (alerts.size() > 1) {
                    card.nextPoi1View.updateDistance((InformStatus) alerts.get(1));
                }
                if (alerts.size() > 2) {
                    card.nextPoi2View.updateDistance((InformStatus) alerts.get(2));
                }
                if (alerts.size() > 3) {
                    card.nextPoi3View.updateDistance((InformStatus) alerts.get(3));
                }

                // Section start and end POIs get both confirm and cancel made unclickable and
                // greyed out, which overrides any cancel image set above.
                if (status.getPoiType() == PoiType.SECTION_POI_START
                        || status.getPoiType() == PoiType.SECTION_POI_END) {
                    card.confirmButton.setClickable(false);
                    card.confirmButton.setImageResource(R.drawable.notify_confirm_gray);
                    card.cancelButton.setClickable(false);
                    card.cancelButton.setImageResource(R.drawable.notify_cancel_gray);
                }
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }
}
