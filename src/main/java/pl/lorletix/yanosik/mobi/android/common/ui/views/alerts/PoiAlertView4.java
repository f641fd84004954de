/*
 * Zone alert view on AbstractAlertView that shows the zone colour pin in both image slots and
 * hides both distance labels. inflateSubviews binds the child views and wires the top-left
 * buttons: the expanded one collapses the alert through CloseClickListener3, and the collapsed one
 * opens details through DetailsClickListener. onInformUpdated and onAlertHidden apply the same pin
 * and margin setup. refreshView asks the listener to close the alert, and expand does nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.views.Arrow;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class PoiAlertView4 extends AbstractAlertView {

    protected Arrow arrow;

    protected ImageView image;
    protected TextView distance;

    protected ImageView nextImage;
    protected TextView nextDistance;

    protected TextView unit;

    public PoiAlertView4(Context context, ActivityKind activityType) {
        super(context, activityType);
    }

    @Override
    protected void inflateSubviews(LayoutInflater inflater, ViewGroup content) {
        image = (ImageView) content.findViewById(ViewIds.poiAlert_image);
        nextImage = (ImageView) content.findViewById(ViewIds.poiAlert_nextImage);
        arrow = (Arrow) content.findViewById(ViewIds.poiAlert_arrow);
        distance = (TextView) content.findViewById(ViewIds.poiAlert_distance);
        nextDistance = (TextView) content.findViewById(ViewIds.poiAlert_nextDistance);
        unit = (TextView) content.findViewById(ViewIds.poiAlert_unit);

        // buttonTopLeft and buttonTopLeftCollapsed are inherited and must already exist here, or
        // these calls throw.
        buttonTopLeft.setOnClickListener(new CloseClickListener3(this));
        buttonTopLeftCollapsed.setOnClickListener(new DetailsClickListener(this));
    }

    @Override
    protected void onInformUpdated(InformStatus informStatus) {
        // The zone colour is passed to setImageResource, so it has to be a drawable resource id.
        int pin = informStatus.getZoneColor();

        image.setImageResource(pin);
        nextImage.setImageResource(pin);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nextImage.getLayoutParams();
        // 12 dp converted with the device density; for example, density 2.0 gives 24 px on every
        // side.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, getResources().getDisplayMetrics());
        layoutParams.setMargins(margin, margin, margin, margin);
        // Setting the params again makes the view request a new layout with the changed margins.
        nextImage.setLayoutParams(layoutParams);

        // GONE removes both labels from layout, so they take no space.
        distance.setVisibility(GONE);
        nextDistance.setVisibility(GONE);
    }

    @Override
    protected void onAlertHidden(InformStatus informStatus) {
        // The pins are set as the alert is shown: nothing updates a zone alert afterwards.
        onInformUpdated(informStatus);
    }

    @Override
    protected void refreshView() {
        // Nothing is redrawn; a refresh request closes the alert through the listener, if one is
        // set.
        if (onStateChangedListener != null)
            onStateChangedListener.onClose(this);
    }

    /**
     * Left empty, so calls to expand leave this view as it is.
     */
    @Override
    public void expand() {
    }
}
