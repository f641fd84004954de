/*
 * Coordinates the on-screen POI alerts, the POI banner and the bubble view of one screen. The
 * Activity constructor finds the root layout and banner view, attaches the alert controller and
 * banner to the root, and registers three bubbles with their screens and tap actions. The Context
 * constructor builds only the alert controllers and leaves the bubble view null. POI lists, alerts
 * and messages are routed to the controllers. The bubble is suppressed and hidden while alerts
 * occupy the screen, and reopened once they clear if a bubble is still visible for the current
 * screen.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.messages.TextMessageDb;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.TextMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.BackgroundAlertsController;
import pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.CarAlertsController;
import pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.PoiAlertContainer;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/**
 * Manager baniera i alertow.
 * <p/>
 * Odpowiada za:<br/>
 * - schowanie alertow i powiadomienia o POI<br/>
 * - obsluge bubbli
 */
public class BubbleManager {
    private Activity activity;
    private CarAlertsController alertsView;
    private BubbleView bubbleView;
    private PoiAlertContainer banner;
    /**
     * Set only by the Context constructor. When present and the app is flagged as backgrounded,
     * POI alerts go here instead of alertsView.
     */
    private BackgroundAlertsController poiAlertView;
    private View bannerView;
    private RelativeLayout rootLayout;

    public BubbleManager(Activity activity) {
        this.activity = activity;

        rootLayout = (RelativeLayout) activity.findViewById(ViewIds.main_root);

        bannerView = activity.findViewById(ViewIds.main_banner);

        // obsluga komunikatow o punktach POI
        this.alertsView = new CarAlertsController(activity, activity);
        this.alertsView.setContainer(rootLayout);

        this.banner = new PoiAlertContainer(activity, activity);
        this.banner.setContainer(rootLayout);
        this.banner.addView(bannerView);

        this.bubbleView = new BubbleView(activity);

        // Each bubble lists the screens where it may appear. BubbleView sorts bubbles by type
        // priority, so on MAIN the highway bubble is rendered over autostop when both are visible.
        Bubble highway = new Bubble(BubbleType.HIGHWAY, new ScreenType[]{ScreenType.MAIN, ScreenType.MAP}, DrawableIds.ic_highway);
        highway.setListener(new OpenWebViewAction(this, activity));

        Bubble autostop = new Bubble(BubbleType.AUTOSTOP, new ScreenType[]{ScreenType.MAIN}, DrawableIds.autostop);
        autostop.setListener(new OpenAutostopAction(this, activity));

        // The route POI bubble reuses the autostop drawable and appears on the map and summary
        // screens.
        Bubble routePoi = new Bubble(BubbleType.ROUTE_POI, new ScreenType[]{ScreenType.MAP, ScreenType.SUMMARY}, DrawableIds.autostop);
        routePoi.setListener(new OpenRoutePoisAction(this, activity));

        this.bubbleView.addBubble(highway);
        this.bubbleView.addBubble(autostop);
        this.bubbleView.addBubble(routePoi);
    }

    public BubbleManager(Context context) {
        this.alertsView = new CarAlertsController(null, null);
        this.banner = new PoiAlertContainer(activity, activity);
        this.poiAlertView = new BackgroundAlertsController(null, context);
    }

    /**
     * Passes the activity kind to both alert controllers and maps it to a bubble screen type; any
     * other kind leaves the bubble's current screen unchanged.
     */
    public void setScreenMode(ActivityKind mode) {
        alertsView.setActivityType(mode);
        banner.setActivityType(mode);

        if (mode.equals(ActivityKind.MAIN))
            bubbleView.setCurrentScreen(ScreenType.MAIN);
        else if (mode.equals(ActivityKind.MAP))
            bubbleView.setCurrentScreen(ScreenType.MAP);
        else if (mode.equals(ActivityKind.SUMMARY_MAP))
            bubbleView.setCurrentScreen(ScreenType.SUMMARY);
    }

    /**
     * Shows a parking-type alert built from an UNKNOWN POI status. It then suppresses and hides
     * the bubble, so showBubble cannot reopen it until showPois or hideAll lifts the suppression.
     */
    public void showAlertPoi(String message, String date, int speedLimit) {
        InformStatus status = new InformStatus();
        status.setPoiType(PoiType.UNKNOWN);
        status.setMessage(message, date, speedLimit);

        alertsView.addCarParkingPoi(status);

        // bubbleView is null when the manager is built through the Context constructor.
        if (bubbleView != null) {
            bubbleView.setSuppressed(true);
            bubbleView.hide();
        }
    }

    /**
     * Builds an UNDERCOVER status from the arguments. It goes to the background alert controller
     * when the app is flagged as backgrounded and that controller exists, otherwise to the
     * on-screen alerts.
     */
    public void addPoiAt(String desc, int speed, int speedLimit) {
        final InformStatus status = new InformStatus();
        status.setUndercoverName(desc);
        status.setDistance(speed);
        status.setCourse(speedLimit);
        status.setPoiType(PoiType.UNDERCOVER);

        if (PreferenceStore.getBoolean(PreferenceKey.APP_BACKGROUND) && poiAlertView != null) {
            poiAlertView.addAlert(status);
        } else {
            alertsView.addAlert(status);
        }
    }

    /**
     * Reads the latest thanks message from the message database and, if there is one, shows it as
     * a text message alert. The database is closed after the lookup.
     */
    public void showStoredMessage(int messageId) {
        final TextMessageDb db = new TextMessageDb(activity);
        TextMessage thanks = db.getLatestThanks();

        if (thanks != null) {
            InformStatus status = new InformStatus();
            status.setTextMessage(thanks);

            alertsView.addTextMessagePoi(status);
        }

        db.close();
    }

    /**
     * Both on-screen controllers get the new list first, so the alert count checked below is read
     * after this update.
     */
    public void showPois(PoiAnalyzerType pois, final List<InformStatus> list, boolean byTap) {
        alertsView.onPoiListChanged(pois, list, byTap);
        banner.onPoiListChanged(pois, list, byTap);

        if (PreferenceStore.getBoolean(PreferenceKey.APP_BACKGROUND) && poiAlertView != null) {
            poiAlertView.onPoiListChanged(pois, list, byTap);
        } else if (bubbleView != null) {
            // The bubble gives way to a non-empty NORMAL_POI list or to any remaining alert. For
            // example, an empty NORMAL_POI list with zero alerts lifts the suppression and opens
            // the container if a bubble is visible for the current screen.
            if ((pois.equals(PoiAnalyzerType.NORMAL_POI) && list.size() > 0) || (alertsView.getAlertsCount() > 0)) {
                bubbleView.setSuppressed(true);
                bubbleView.hide();
            } else {
                // show main ui
                bubbleView.setSuppressed(false);
                if (bubbleView.hasVisibleBubble())
                    bubbleView.show();
            }
        }
    }

    public BubbleView getBubbleView() {
        return bubbleView;
    }

    public boolean isAlertVisible() {
        return alertsView.canGoBack();
    }

    public void clearAlerts() {
        alertsView.destroy();
        banner.destroy();
    }

    /**
     * Removes zone alerts and lifts bubble suppression. The container reopens only if a bubble is
     * still visible for the current screen.
     */
    public void hideAll() {
        alertsView.removeZoneAlerts();

        // show main ui
        if (bubbleView != null) {
            bubbleView.setSuppressed(false);
            if (bubbleView.hasVisibleBubble())
                bubbleView.show();
        }
    }
}
