/*
 * Alert view for an undercover POI: it shows the POI icon, an optional undercover name, the
 * distance and direction, and a close button. onAlertHidden fills the icons and name, then pushes
 * an immediate update so the distance appears at once. onInformUpdated refreshes the distance and
 * arrow. expand starts one ten-second UndercoverAlertTimer when a name is present, and the close
 * button stops it and reports onClose.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.views.Arrow;
import pl.lorletix.yanosik.mobi.android.common.util.Countdown;
import pl.lorletix.yanosik.mobi.android.common.util.DistanceFormatter;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class UndercoverAlertView extends AbstractAlertView {
    protected View undercoverView;
    protected View buttonsView;
    protected TextView undercoverName;
    protected ImageView mainImage;
    protected ImageView nextImage;
    protected Arrow arrow;
    protected TextView distanceText;
    protected TextView nextDistanceText;
    protected TextView unitText;
    /**
     * Set on the first expand that has a name; it is stopped on close but never reset to null, so
     * at most one is created per view.
     */
    protected Countdown timer;

    public UndercoverAlertView(final Context context, final ActivityKind activityType) {
        super(context, activityType);
    }

    @Override
    protected void inflateSubviews(LayoutInflater inflater, final ViewGroup layout) {
        mainImage = (ImageView) layout.findViewById(ViewIds.poiAlert_image);
        nextImage = (ImageView) layout.findViewById(ViewIds.poiAlert_nextImage);
        arrow = (Arrow) layout.findViewById(ViewIds.poiAlert_arrow);
        distanceText = (TextView) layout.findViewById(ViewIds.poiAlert_distance);
        nextDistanceText = (TextView) layout.findViewById(ViewIds.poiAlert_nextDistance);
        unitText = (TextView) layout.findViewById(ViewIds.poiAlert_unit);
        // The undercover block joins the base class's topBar, and the button row gets only a close
        // handler.
        undercoverView = inflater.inflate(Layouts.poi_alert_undercover_view, layout, false);
        undercoverName = (TextView) undercoverView.findViewById(ViewIds.undercover_name);
        topBar.addView(undercoverView);
        buttonsView = inflater.inflate(Layouts.poi_undercover_buttons, layout, false);
        ((ViewGroup) layout.findViewById(ViewIds.poiAlert_buttons)).addView(buttonsView);
        buttonsView.findViewById(ViewIds.poiAlert_close).setOnClickListener(new UndercoverAlertCloseListener(this));
    }

    @Override
    protected void onAlertHidden(final InformStatus poi) {
        // Ten-second close timeout, matching the countdown length used in expand.
        timeoutSeconds = 10;

        int icon = poi.getPoiType().getIconResource();

        mainImage.setImageResource(icon);
        nextImage.setImageResource(icon);

        // A null name leaves the previous text in place.
        if (poi.getUndercoverName() != null) {
            undercoverName.setText(poi.getUndercoverName());
        }
        // Pushes this status through onAlertUpdated right away instead of waiting for the next
        // update.
        onAlertUpdated(poi);
    }

    @Override
    protected void onInformUpdated(final InformStatus poi) {
        DistanceFormatter distance = new DistanceFormatter(poi.getDistance());
        // Value and unit go to separate fields, and the next-distance field takes format()'s
        // output.
        distanceText.setText(distance.getValue());
        nextDistanceText.setText(distance.format());
        unitText.setText(distance.getUnit());
        arrow.setDirection(poi.getCourse());
        arrow.setDistance(poi.getDistance());
    }

    @Override
    protected void refreshView() {
        // Null when no countdown was started, for example when the status had no undercover name.
        if (timer != null) {
            timer.stop();
        }
        if (onStateChangedListener != null) {
            onStateChangedListener.onClose(this);
        }
    }


    @Override
    public void expand() {
        super.expand();
        InformStatus poi = getInformStatus();
        // The null check on timer keeps repeated expand calls from starting a second countdown.
        if (poi.getUndercoverName() != null && timer == null) {
            timer = new UndercoverAlertTimer(this, 10000, 1000);
            timer.start();
        }
    }
}
