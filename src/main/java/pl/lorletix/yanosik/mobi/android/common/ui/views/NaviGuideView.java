/*
 * Drives the turn-by-turn guidance panel of the map screen from NaviInfo updates. The constructor
 * looks up every guidance widget in the activity and hides the next-turn image and the route badge
 * at the start. setNaviInfo turns the progress indicator on or off and picks the text size and
 * image scaling by event type. It then pushes the text, turn images, exit number and route number
 * into the widgets. setNavigationState switches between the guidance button and the plain
 * navigation buttons.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviEventType;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviInfo;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class NaviGuideView {

    private ImageView guideImage;
    private ImageView nextGuideImage;
    private TextView bottomText;
    private TextView exitNumber;
    private TextView routeNumber;
    private ProgressBar progressBar;

    /**
     * Resource ids last applied to the two images, used to skip reloading a drawable that is
     * already shown; both start at 0.
     */
    private int lastGuideImage;
    private int lastNextGuideImage;

    private View naviGuideButton;
    private View naviButtonLayout;

    public NaviGuideView(Activity activity) {
        naviButtonLayout = activity.findViewById(ViewIds.map_naviButtonLayout);
        naviGuideButton = activity.findViewById(ViewIds.map_naviGuideButton);

        bottomText = (TextView) activity.findViewById(ViewIds.guide_bottomText);
        guideImage = (ImageView) activity.findViewById(ViewIds.guide_guideImage);
        progressBar = (ProgressBar) activity.findViewById(ViewIds.guide_progress);
        exitNumber = (TextView) activity.findViewById(ViewIds.guide_exitNumber);
        nextGuideImage = (ImageView) activity.findViewById(ViewIds.guide_nextGuideImage);
        routeNumber = (TextView) activity.findViewById(ViewIds.guide_routeNumber);
        // Starts hidden. lastNextGuideImage is also 0, so a later update whose next image is 0
        // changes nothing and the view stays INVISIBLE rather than GONE.
        nextGuideImage.setVisibility(View.INVISIBLE);
        routeNumber.setVisibility(View.INVISIBLE);
        guideImage.setImageBitmap(null);
        // Exit number 0 hides the label, so no exit is shown until an update carries one.
        this.setExitNumber(0);
    }

    public void setNaviInfo(NaviInfo naviInfo) {
        Logger.logInfo("NaviGuideView/NaviInfo " + ((naviInfo == null) ? "null" : "object"));
        // A null update is only logged and leaves every widget as it was.
        if (naviInfo == null)
            return;

        // The widgets are filled from this new NaviInfo built from the argument, while the log
        // lines print the argument itself.
        NaviInfo toSet = new NaviInfo(naviInfo);

        if (toSet.isProgress()) {
            showProgress();
        } else {
            hideProgress();
        }
        Logger.logInfo("NaviInfo - " + naviInfo.toString());

        // Recalculation uses smaller text and an unscaled, centered image; every other event type
        // uses larger text and an image fitted into the view.
        if (toSet.getEventType().equals(NaviEventType.RECALCULATE)) {
            bottomText.setTextSize(14);
            guideImage.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            bottomText.setTextSize(16);
            guideImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        setBottomText(toSet.getGuideText());
        setGuideImage(toSet.getGuideImage());
        setNextGuideImage(toSet.getNextGuideImage());
        setExitNumber(toSet.getExitNumber());
        setRouteNumber(toSet.getRouteNumber());
        Logger.logInfo("NaviGuideView - NaviInfo: " + naviInfo.toString());

    }

    public void setNavigationState(NaviState state) {
        // Only INACTIVE shows the plain button layout; every other state shows the guidance button
        // instead.
        if (state == NaviState.INACTIVE) {
            naviGuideButton.setVisibility(View.GONE);
            naviButtonLayout.setVisibility(View.VISIBLE);
        } else {
            naviGuideButton.setVisibility(View.VISIBLE);
            naviButtonLayout.setVisibility(View.GONE);
        }
    }

    private void setExitNumber(int exitNumber) {
        if (exitNumber == 0) {
            this.exitNumber.setVisibility(View.INVISIBLE);
        } else {
            this.exitNumber.setVisibility(View.VISIBLE);
        }
        this.exitNumber.setText(String.valueOf(exitNumber));
    }

    private void setBottomText(String bottomText) {
        if (this.bottomText != null) {
            this.bottomText.setText(bottomText);
        }
    }

    private void setGuideImage(int guideImage) {
        // Either GPS status drawable is ignored, so the previous turn image stays on screen when
        // one of them arrives.
        if (this.guideImage != null && guideImage != DrawableIds.gps_status && guideImage != DrawableIds.gps_status_dark) {
            if (guideImage != lastGuideImage) {
                this.guideImage.setImageResource(guideImage);
                lastGuideImage = guideImage;
            }
        }
    }

    private void setNextGuideImage(int nextGuideImage) {
        if (this.nextGuideImage != null && nextGuideImage != lastNextGuideImage) {
            this.nextGuideImage.setImageResource(nextGuideImage);
            lastNextGuideImage = nextGuideImage;
            // Id 0 hides the view with GONE, which frees its space, after the resource has been
            // applied.
            if (nextGuideImage == 0) {
                this.nextGuideImage.setVisibility(View.GONE);
            } else {
                this.nextGuideImage.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            // The turn image becomes INVISIBLE rather than GONE, so the panel keeps its size while
            // the progress bar shows.
            guideImage.setVisibility(View.INVISIBLE);
        }
    }

    private void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            guideImage.setVisibility(View.VISIBLE);
        }
    }

    private void setRouteNumber(int routeNumber) {

         if(routeNumber == 0){
             this.routeNumber.setVisibility(View.INVISIBLE);
         } else {
             this.routeNumber.setVisibility(View.VISIBLE);
         }
        // Numbers from 100 up get a yellow badge with black text, and lower numbers a red badge
        // with white text: 7 shows red and 120 shows yellow. The number 0 is hidden but is still
        // styled red with the text 0.
        if(routeNumber >= 100){
            this.routeNumber.setBackgroundResource(DrawableIds.route_number_yellow);
            this.routeNumber.setTextColor(Color.BLACK);
        } else {
            this.routeNumber.setBackgroundResource(DrawableIds.route_number_red);
            this.routeNumber.setTextColor(Color.WHITE);
        }
        this.routeNumber.setText(String.valueOf(routeNumber));
    }
}
