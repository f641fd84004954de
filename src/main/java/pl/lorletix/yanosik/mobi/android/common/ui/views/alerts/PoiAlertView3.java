/*
 * Standard POI alert view that fills the AbstractAlertView layout with image, arrow, distance and
 * speed-limit fields for a main and a next display. It also adds a reporter row and action buttons
 * whose listeners call PoiManager for the normal-POI type. onAlertHidden sets the parts of an
 * InformStatus that describe the POI itself: icon, speed limit, reporter nick, rating, report age
 * and section buttons. onInformUpdated refreshes what changes as the driver moves: distance, unit,
 * arrow and cancel state. Both callbacks rely on fields that are only assigned in inflateSubviews.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.views.Arrow;
import pl.lorletix.yanosik.mobi.android.common.ui.views.SpeedLimitView;
import pl.lorletix.yanosik.mobi.android.common.util.DistanceFormatter;
import pl.lorletix.yanosik.mobi.android.common.util.StarRating;

public class PoiAlertView3 extends AbstractAlertView {
    /**
     * Paired fields: the plain ones form the main display and the next-prefixed ones a second,
     * compact display. Both are set from the same InformStatus by onAlertHidden and
     * onInformUpdated.
     */
    protected ImageView alertImage, nextAlertImage;
    protected Arrow arrow;
    protected TextView distanceText, nextDistanceText, unitText;
    protected SpeedLimitView speedLimitView, nextSpeedLimitView;
    protected TextView nickText, timeValueText, timeLabelText;
    /**
     * Each is inflated from its own layout and then added to topBar or to the poiAlert_buttons
     * container respectively.
     */
    protected View userView, buttonsView;
    protected ImageView cancelImage;
    /**
     * Made visible by onAlertHidden for section start and end POIs. Its close button refreshes
     * just like the regular close button.
     */
    protected LinearLayout sectionButtons;
    protected Button sectionCloseButton;

    public PoiAlertView3(Context context, ActivityKind activityType) {
        super(context, activityType);
    }

    @Override
    protected void inflateSubviews(LayoutInflater inflater, ViewGroup relative) {
        alertImage = (ImageView) relative.findViewById(R.id.poiAlert_image);
        nextAlertImage = (ImageView) relative.findViewById(R.id.poiAlert_nextImage);
        arrow = (Arrow) relative.findViewById(R.id.poiAlert_arrow);
        distanceText = (TextView) relative.findViewById(R.id.poiAlert_distance);
        nextDistanceText = (TextView) relative.findViewById(R.id.poiAlert_nextDistance);
        unitText = (TextView) relative.findViewById(R.id.poiAlert_unit);
        // The main speed limit view is built in code, not taken from the layout. It is sized
        // square to the top bar height and starts GONE, and nothing in this class makes it
        // visible; onAlertHidden only sets its value.
        speedLimitView = new SpeedLimitView(getContext());
        speedLimitView.setId(R.id.poiAlert_speedLimit);
        int topBarHeight = getResources().getDimensionPixelOffset(R.dimen.poi_alert_map_top_bar_height);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(topBarHeight, topBarHeight);
        speedLimitView.setLayoutParams(params);
        speedLimitView.setGravity(Gravity.CENTER);
        speedLimitView.setVisibility(View.GONE);
        nextSpeedLimitView = (SpeedLimitView) relative.findViewById(R.id.poiAlert_nextSpeedLimit);

        // Inflated with attachToRoot false, so relative only supplies layout parameters and the
        // row can be added to topBar instead.
        userView = inflater.inflate(R.layout.poi_alert_user_view, relative, false);
        nickText = (TextView) userView.findViewById(R.id.poiItem_nick);
        timeValueText = (TextView) userView.findViewById(R.id.poiItem_timeValue);
        timeLabelText = (TextView) userView.findViewById(R.id.poiItem_timeText);
        topBar.addView(speedLimitView);
        topBar.addView(userView);

        // Also inflated without attaching, so it is added once, to the poiAlert_buttons container.
        buttonsView = inflater.inflate(R.layout.poi_alert_buttons, relative, false);
        cancelImage = (ImageView) buttonsView.findViewById(R.id.poiAlert_cancel);
        ViewGroup buttonsContainer = (ViewGroup) relative.findViewById(R.id.poiAlert_buttons);
        buttonsContainer.addView(buttonsView);

        // Close and the section close button both call refreshView; confirm enables and cancel
        // disables the normal-POI type in PoiManager.
        buttonsView.findViewById(R.id.poiAlert_close).setOnClickListener(new ClosePoiAlertListener(this));
        buttonsView.findViewById(R.id.poiAlert_confirm).setOnClickListener(new ConfirmPoiAlertListener(this));
        buttonsView.findViewById(R.id.poiAlert_cancel).setOnClickListener(new CancelPoiAlertListener(this));

        sectionButtons = (LinearLayout) relative.findViewById(R.id.poiAlert_sectionButtons);
        sectionCloseButton = (Button) relative.findViewById(R.id.section_close);
        sectionCloseButton.setOnClickListener(new SectionClosePoiAlertListener(this));
    }

    @Override
    protected void onAlertHidden(InformStatus informStatus) {
        speedLimitView.setSpeedLimit(informStatus.getSpeedLimit());
        nextSpeedLimitView.setSpeedLimit(informStatus.getSpeedLimit());

        int imageResource = informStatus.getPoiType().getIconResource();
        alertImage.setImageResource(imageResource);
        nextAlertImage.setImageResource(imageResource);

        String nick = informStatus.getNick();
        // A null, empty or whitespace-only nick hides the whole reporter row, so rating and report
        // age are not updated for such reports.
        if (nick == null || "".equals(nick.trim())) {
            userView.setVisibility(GONE);
        } else {
            int rating = informStatus.getRating();
            // The raw rating is converted by StarRating into a star count and a half-star flag,
            // which are then drawn into this view.
            int rate = StarRating.halfRounded(rating);
            boolean halfStar = StarRating.hasHalfStar(rating);
            StarRating.showRating(getContext(), this, rate, halfStar);

            // The last-notify timestamp is turned into a value and a label in the two time
            // TextViews by the superclass helper.
            long timestamp = informStatus.getLastNotify();
            updateTimeAgo(getContext(), timestamp, timeValueText, timeLabelText);
            nickText.setText(nick);
            userView.setVisibility(VISIBLE);
        }

        // The section buttons are made visible for section start and end POIs; this method never
        // sets them back to hidden.
        if(informStatus.getPoiType().equals(PoiType.SECTION_POI_START) || informStatus.getPoiType().equals(PoiType.SECTION_POI_END)){
            sectionButtons.setVisibility(VISIBLE);
        }

    }

    @Override
    protected void onInformUpdated(InformStatus informStatus) {
        // One DistanceFormatter feeds both displays: the main one shows number and unit in
        // separate TextViews, and the next one gets the combined formatted string.
        DistanceFormatter df = new DistanceFormatter(informStatus.getDistance());
        distanceText.setText(df.getValue());
        nextDistanceText.setText(df.format());
        unitText.setText(df.getUnit());
        arrow.setDirection(informStatus.getCourse());
        arrow.setDistance(informStatus.getDistance());

        // The cancel image is set on every update from isCancelable, so its grey version marks a
        // POI that cannot currently be cancelled.
        boolean enable = informStatus.isCancelable();
        cancelImage.setEnabled(enable);
        if (enable) {
            cancelImage.setImageResource(R.drawable.notify_cancel);
        } else {
            cancelImage.setImageResource(R.drawable.notify_cancel_gray);
        }
    }

    /**
     * Used by both close listeners. It asks PoiManager to refresh the normal-POI analyzer type
     * rather than changing this view directly.
     */
    @Override
    protected void refreshView(){
            PoiManager.refreshPoiType(PoiAnalyzerType.NORMAL_POI);
    }

    protected void enableNormalPoi() {
        PoiManager.enablePoiType(PoiAnalyzerType.NORMAL_POI);
    }

    protected void disableNormalPoi() {
        PoiManager.disablePoiType(PoiAnalyzerType.NORMAL_POI);
    }

}
