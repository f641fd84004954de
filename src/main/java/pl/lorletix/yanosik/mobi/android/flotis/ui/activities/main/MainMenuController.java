/*
 * Main-screen side-menu and button controller built on PrimaryControl. Construction sets MAIN mode
 * and leaves the POI buttons inactive and hidden. The first bindServices adds one side-menu group
 * of five statistics items, whose expanded state the group listeners keep in preferences. Each
 * onStatisticsUpdated writes the drive counts into that group and its items. The YANOSIK function
 * button shows the POI buttons and stores the last location in pendingTarget. A later onPoiChanged
 * reactivates the buttons and either opens UndercoverNotifyActivity or shows a notification for
 * that target. The primary action goes to the MainView given through setView.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import pl.lorletix.yanosik.mobi.android.common.services.activitystats.ActivityStatsAlarms;
import pl.lorletix.yanosik.mobi.android.common.services.activitystats.ActivityType;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.statistics.DriveStatistics;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.UndercoverNotifyActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles.BubbleManager;
import pl.lorletix.yanosik.mobi.android.common.ui.menu.MenuAction;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.MenuItem;
import pl.lorletix.yanosik.mobi.android.common.util.DeviceUtils;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.services.function.FlotisFunction;
import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.NotesActivityNew;

public class MainMenuController extends PrimaryControl {

    /**
     * Id returned by addGroup. It stays 0 until the first bindServices adds the group, and
     * onStatisticsUpdated looks the group up by it.
     */
    private int menuGroupId;
    /**
     * Null until setView is called, and onPrimaryAction calls it without a check.
     */
    private MainView view;

    public MainMenuController(Activity activity) {
        super(activity);

        setMode(ActivityKind.MAIN);

        // The POI buttons start inactive and hidden. onPoiChanged activates them, and the YANOSIK
        // button shows them.
        poiButtons.setButtonsActive(false);
        poiButtons.show(false, 0);
    }

    @Override
    protected void onRoutePanelReady(BubbleManager bubbleManager) {
        bubbleManager.setScreenMode(ActivityKind.MAIN);
    }

    @Override
    public void bindServices() {
        super.bindServices();

        // bindServices runs on every resume, and this guard keeps the group and its items from
        // being added more than once. The order of the five items fixes the indexes 0 to 4 used in
        // onStatisticsUpdated.
        if (!sideMenu.hasGroup(menuGroupId)) {
            menuGroupId = sideMenu.addGroup(R.drawable.ic_menu_online, R.string.menu_online);
            sideMenu.addChild(menuGroupId, R.string.statistics_mobile_speed_camera_count, 0, menuItemListener, true);
            sideMenu.addChild(menuGroupId, R.string.statistics_inspection_count, 0, menuItemListener, true);
            sideMenu.addChild(menuGroupId, R.string.statistics_danger_count, 0, menuItemListener, true);
            sideMenu.addChild(menuGroupId, R.string.statistics_stationary_speed_camera_count, 0, menuItemListener, true);
            sideMenu.addChild(menuGroupId, R.string.statistics_frequently_notified_police_count, 0, menuItemListener, true);
            sideMenu.refresh();

            sideMenu.getListView().setOnGroupCollapseListener(groupCollapseListener);
            sideMenu.getListView().setOnGroupExpandListener(groupExpandListener);
        }

        // Only group position 0 is restored, from MENU_GROUP_1, which is the key the expand and
        // collapse listeners write for that position. This runs on every bind, even when the group
        // already existed.
        if (PreferenceStore.getBoolean(PreferenceKey.MENU_GROUP_1)) {
            sideMenu.getListView().expandGroup(0);
        }

        updateTitleImage();
    }

    private void updateTitleImage() {
        // On other devices the title image keeps whatever the layout set.
        if (DeviceUtils.isNavroadDevice()) {
            ImageView appTitle = (ImageView) activity.findViewById(R.id.menu_appTitle);
            appTitle.setImageResource(R.drawable.nav_road);
        }
    }

    @Override
    protected void onStatisticsUpdated(DriveStatistics statistics) {
        // The group shows the overall count from getYanosikCount, while the five items below show
        // the separate counts.
        sideMenu.getGroup(menuGroupId).setStat(statistics.getYanosikCount());
        // Indexes 0 to 4 follow the order the items were added in bindServices. If the group has
        // fewer items, the exception is logged and the remaining counts are skipped. refresh
        // still runs.
        try {
            ((MenuItem) sideMenu.getChildren(menuGroupId).get(0)).setStat(statistics.getMobileCount());
            ((MenuItem) sideMenu.getChildren(menuGroupId).get(1)).setStat(statistics.getInspectionCount());
            ((MenuItem) sideMenu.getChildren(menuGroupId).get(2)).setStat(statistics.getAccidentCount());
            ((MenuItem) sideMenu.getChildren(menuGroupId).get(3)).setStat(statistics.getStationaryCount());
            ((MenuItem) sideMenu.getChildren(menuGroupId).get(4)).setStat(statistics.getFrequentlyCount());

        } catch (IndexOutOfBoundsException e) {
            Logger.logException(e);
        }
        sideMenu.refresh();
    }

    /**
     * Shared by all five items, so any tap on one closes the sliding menu. These listeners are
     * built as field initialisers and each holds a reference to this controller.
     */
    private MenuAction menuItemListener = new MenuActionListener(this);

    private ExpandableListView.OnGroupCollapseListener groupCollapseListener = new MenuGroupCollapseListener(this);

    private ExpandableListView.OnGroupExpandListener groupExpandListener = new MenuGroupExpandListener(this);

    public void setView(MainView view) {
        this.view = view;
    }

    @Override
    protected void onInit() {
        // Starts the side menu that onCleanup stops, and sends a MAIN_ACTIVITY record to
        // ActivityStatsAlarms.
        sideMenu.start();

        ActivityStatsAlarms.sendActivity(ActivityType.MAIN_ACTIVITY);
    }

    @Override
    protected void onCleanup() {
        sideMenu.stop();
    }

    @Override
    protected void onButtonAction(FlotisFunction function) {
        // Functions other than CRM and YANOSIK are ignored.
        if (function == FlotisFunction.CRM_FUNCTION) {
            Intent intent = new Intent(activity, NotesActivityNew.class);
            activity.startActivity(intent);
            ActivityUtils.transitionSlideInRight(activity);
        } else if (function == FlotisFunction.YANOSIK_FUNCTION) {
            // Takes the same two steps as MenuClickListener: show the POI buttons with 10000, then
            // remember the last known location as the target for onPoiChanged.
            poiButtons.show(true, 10000);
            pendingTarget = new GpsPosition(LocationServiceControl.lastLocation);
        }
    }

    @Override
    protected void onLocationChanged(Location location) {

    }

    private View.OnClickListener clickListener = new MenuClickListener(this);
    /**
     * Package-private so MenuClickListener can set it. It is null until the first YANOSIK press or
     * click. onPoiChanged does not clear it, so later POI changes reuse the same target.
     */
    GpsPosition pendingTarget;

    @Override
    protected void onPrimaryAction() {
        view.resetMapView();
    }

    @Override
    protected void onPositionChanged(LocationStatus status) {

    }

    @Override
    protected void onDimensionsChanged(int width, int height) {

    }

    @Override
    protected void onPoiChanged(PoiType type) {
        // The buttons are activated for every type, UNDERCOVER included.
        poiButtons.setButtonsActive(true);
        // UNDERCOVER opens its own activity whether or not a target is set. Any other type shows a
        // notification only when pendingTarget is set, and does nothing otherwise.
        if (type == PoiType.UNDERCOVER) {
            Intent intent = new Intent(activity, UndercoverNotifyActivity.class);
            activity.startActivity(intent);
        } else if (pendingTarget != null) {
            PoiNotifier.showNotification(activity, pendingTarget, type);
        }
    }

}
