/*
 * Alert view for a POI that carries an AutoStopUser: it shows the user's name, destination, party
 * size and offered money, along with the distance and direction to the POI. inflateSubviews builds
 * the layout once and wires three buttons, onAlertHidden fills the content from an InformStatus,
 * and onInformUpdated keeps the distance and arrow current. The extra money panel is shown and
 * hidden together with the top controls. The button handlers refresh POIs, open a web page or
 * start the phone dialer.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutoStopUser;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.WebViewActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.Arrow;
import pl.lorletix.yanosik.mobi.android.common.util.DistanceFormatter;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class AutostopAlertView extends AbstractAlertView {
    protected View mainView;
    protected ImageView mainImage;
    protected ImageView nextImage;
    protected Arrow arrow;
    protected TextView distanceText;
    protected TextView nextDistanceText;
    protected TextView unitText;
    protected TextView usernameText;
    protected TextView cityText;
    protected TextView peopleCountText;
    protected LinearLayout peopleCountContainer;
    protected TextView moneyText;
    /**
     * Id from AutoStopUser.getFacebookId, read in onAlertHidden; it chooses which icon the confirm
     * button shows.
     */
    protected String userId;
    protected ImageView cancelImage;
    protected ImageView confirmImage;
    protected View buttonsView;
    /**
     * Panel holding moneyText; it is visible only while the controls are shown and the amount is
     * nonzero.
     */
    protected RelativeLayout extraLayout;

    public AutostopAlertView(final Context context, final ActivityKind activityType) {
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
        // Inflated without attaching, then inserted at child index 1 of center_layout.
        // center_layout is looked up on this view rather than on layout. The panel starts GONE
        // until showControls or onAlertHidden reveals it.
        extraLayout = (RelativeLayout) inflater.inflate(Layouts.poi_alert_autostop_extra, layout, false);
        ((ViewGroup) findViewById(ViewIds.center_layout)).addView(extraLayout, 1);
        extraLayout.setVisibility(GONE);
        // The block for this kind of alert goes into the base class's topBar, and its name, city
        // and people-count fields are looked up inside mainView.
        mainView = inflater.inflate(Layouts.poi_alert_autostop_view, layout, false);
        topBar.addView(mainView);
        usernameText = (TextView) mainView.findViewById(ViewIds.autostop_username);
        cityText = (TextView) mainView.findViewById(ViewIds.autostop_city);
        peopleCountText = (TextView) mainView.findViewById(ViewIds.autostop_peopleCount);
        // moneyText lives in extraLayout, so extraLayout must be inflated before this lookup.
        moneyText = (TextView) extraLayout.findViewById(ViewIds.autostop_amountOfMoney);
        peopleCountContainer = (LinearLayout) mainView.findViewById(ViewIds.autostop_peopleCountContainer);
        // Button row: close refreshes normal POIs, confirm opens the POI web page, and cancel
        // starts the dialer with the user's phone number.
        buttonsView = inflater.inflate(Layouts.poi_autostop_alert_buttons, layout, false);
        ((ViewGroup) layout.findViewById(ViewIds.poiAlert_buttons)).addView(buttonsView);
        cancelImage = (ImageView) buttonsView.findViewById(ViewIds.poiAlert_cancel);
        confirmImage = (ImageView) buttonsView.findViewById(ViewIds.poiAlert_confirm);
        buttonsView.findViewById(ViewIds.poiAlert_close).setOnClickListener(new AutostopAlertCloseListener(this));
        buttonsView.findViewById(ViewIds.poiAlert_confirm).setOnClickListener(new AutostopAlertConfirmListener(this));
        buttonsView.findViewById(ViewIds.poiAlert_cancel).setOnClickListener(new AutostopAlertCancelListener(this));
    }

    @Override
    protected void onAlertHidden(final InformStatus poi) {
        // Sets the close timeout to 10 seconds; AlertUpdateRunnable uses it when a status carries
        // no remaining time.
        timeoutSeconds = 10;
        int icon = poi.getPoiType().getIconResource();
        mainImage.setImageResource(icon);
        nextImage.setImageResource(icon);
        Logger.logInfo("AutostopMapAlertView - onStatusInit - " + poi);
        AutoStopUser autoStopUser = poi.getAutoStopUser();
        // Without an AutoStopUser only the icons are set, and the text fields keep whatever they
        // held before.
        if (autoStopUser != null) {
            Logger.logInfo("AutostopMapAlertView - onStatusInit - " + autoStopUser);
            userId = autoStopUser.getFacebookId();
            String username = String.format("%s", autoStopUser.getName());
            usernameText.setText(username);
            // An empty or "0" id gives the confirm button the notify_user icon; any other id gives
            // it notify_facebook.
            if ("".equals(userId) || userId.equals("0")) {
                confirmImage.setImageResource(DrawableIds.notify_user);
            } else {
                confirmImage.setImageResource(DrawableIds.notify_facebook);
            }
            // Non-empty destination text takes priority, and otherwise the destination's name is
            // used; a null destination hides the city line. This method only sets GONE on
            // cityText, peopleCountContainer and cancelImage and never sets them back to VISIBLE.
            if (autoStopUser.getDestination() == null) {
                cityText.setVisibility(GONE);
            } else {
                if (autoStopUser.getDestinationText() == null || "".equals(autoStopUser.getDestinationText())) {
                    cityText.setText(autoStopUser.getDestination().getName());
                } else {
                    cityText.setText(autoStopUser.getDestinationText());
                }
            }
            // A count of zero hides the whole container; a count of 2, for example, shows "+2".
            if (autoStopUser.getPeopleCount() == 0) {
                peopleCountContainer.setVisibility(GONE);
            } else {
                peopleCountText.setText("+" + autoStopUser.getPeopleCount());
            }
            // The amount is always written with a " zł" suffix, so 20 becomes "20 zł", even when
            // the panel stays hidden.
            moneyText.setText(autoStopUser.getAmountOfMoney() + " zł");
            // The panel appears only for a nonzero amount while topBar is visible; otherwise its
            // visibility is left as it was.
            if (autoStopUser.getAmountOfMoney() != 0 && topBar.getVisibility() == VISIBLE) {
                Logger.logInfo("AutostopMapAlertView - extra layout visible: " + expanded);
                extraLayout.setVisibility(VISIBLE);
            } else
                Logger.logInfo("AutostopMapAlertView - extra layout not visible: " + expanded);
            String phoneNumber = poi.getAutoStopUser().getPhoneNumber();
            // Without a number, the button that calls dialPhone is hidden.
            if (phoneNumber == null || "".equals(phoneNumber)) {
                cancelImage.setVisibility(GONE);
            }
        }
    }

    @Override
    protected void onInformUpdated(final InformStatus poi) {
        // Value and unit go to separate fields, and the next-distance field takes format()'s
        // output.
        DistanceFormatter distance = new DistanceFormatter(poi.getDistance());
        distanceText.setText(distance.getValue());
        nextDistanceText.setText(distance.format());
        unitText.setText(distance.getUnit());
        arrow.setDirection(poi.getCourse());
        arrow.setDistance(poi.getDistance());
    }

    @Override
    public void showControls() {
        // After the base class shows the controls, the money panel appears only for a nonzero
        // amount. getInformStatus must return non-null here.
        super.showControls();
        InformStatus poi = getInformStatus();
        if (poi.getAutoStopUser() != null && poi.getAutoStopUser().getAmountOfMoney() != 0)
            extraLayout.setVisibility(VISIBLE);
    }

    @Override
    public void hideControls() {
        super.hideControls();
        // The money panel always hides with the controls, whatever the amount.
        extraLayout.setVisibility(GONE);
    }

    @Override
    protected void refreshView() {
        // Close action: asks PoiManager to refresh the NORMAL_POI analyzer type.
        PoiManager.refreshPoiType(PoiAnalyzerType.NORMAL_POI);
    }

    protected void setupViews() {
        // Passes a "url" extra built from the POI id, cast to int, and the POI type code.
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url", AppRegistry.getServerUrls().getDynamicPoiUrl((int) getInformStatus()
                .getPoiId(), getInformStatus().getPoiType().getCode()));
        getContext().startActivity(intent);
    }

    protected void dialPhone() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call; the
        // number is read from the current status when the button is clicked.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + getInformStatus().getAutoStopUser().getPhoneNumber()));
        getContext().startActivity(intent);
    }
}
