/*
 * Keeps the ordered list of POI alert views and pushes the leading ones to a bound
 * AlertOverlayService. Normal POI lists arrive through updateNormalPoiList, which diffs them
 * against the previous list, and single alerts through addAlert. onPoiListsChanged removes and
 * adds views, then refreshViews sorts them, puts the selection first and decides how many fit on
 * screen. The context, service and connection are static, so all instances share one binding, and
 * refreshViews needs the service to be connected. BackgroundAlertListener edits alertItems,
 * selectedItem and currentPoi directly when an alert is closed or confirmed.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay.AlertOverlayService;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.OrientationHelper;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenMetrics;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenOrientation;

public class PoiAlertBackground {

    /**
     * Each constructor overwrites this, so binding, unbinding and new alert views for every
     * instance use the context from the latest instance.
     */
    private static Context context;
    private ActivityKind activityType;
    /**
     * Display order; after refreshViews, index 0 is the one expanded alert. onPoiListsChanged also
     * locks on this list.
     */
    LinkedList<PoiAlertBackgroundView> alertItems = new LinkedList<>();
    /**
     * The list from the last updateNormalPoiList call, used as the base for the next diff.
     */
    private List<InformStatus> normalPois = new LinkedList<>();
    private List<InformStatus> addedPois = new LinkedList<>();
    private List<ThanksAlertView> textAlerts = new LinkedList<>();
    /**
     * Null means no alert is current, which makes the next added alert current.
     */
    InformStatus currentPoi;
    /**
     * refreshViews moves this view to the head of alertItems before pushing views to the service.
     */
    PoiAlertBackgroundView selectedItem = null;
    private AlertEventListener stateListener = new BackgroundAlertListener(this);
    /**
     * Set by AlertServiceConnection when binding completes and cleared by unbindService; null
     * until the connection arrives.
     */
    static AlertOverlayService service;

    private static String commandKey = "command";

    private static ServiceConnection connection = new AlertServiceConnection();



    /**
     * Binds to the overlay service right away.
     */
    public PoiAlertBackground(Context context) {
        PoiAlertBackground.context = context;
        bindService();
    }

    /**
     * Does not bind; refreshViews then relies on a binding made through bindService or by an
     * earlier instance, since the service field is static.
     */
    public PoiAlertBackground(Context context, ActivityKind activityType) {
        PoiAlertBackground.context = context;
        setActivityType(activityType);
    }

    public void bindService() {
        final Intent serviceIntent = new Intent(YanosikApplication.getAppContext(), AlertOverlayService.class);
        // BIND_AUTO_CREATE creates the service if needed; the binder arrives later through
        // AlertServiceConnection.
        context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
    }

    public static void unbindService() {
        // Does nothing while no service is connected; an IllegalArgumentException from unbinding a
        // connection this context does not hold is logged, and the field is cleared anyway.
        if (service != null) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            service = null;
        }
    }

    public void setActivityType(ActivityKind activityType) {
        this.activityType = activityType;
    }

    private void addAlertView(InformStatus inform) {
        Logger.logError("PoiAlertBackground - addAlertView: " + inform.getPoiType().name());
        final PoiAlertBackgroundView alertView = new PoiAlertBackgroundView(context, activityType);
        alertView.displayInform(inform);

        alertView.setOnStateChangedListener(stateListener);

        alertItems.add(alertView);

        if (currentPoi == null)
            alertView.onTouchStateChanged(false);
        else
            alertView.onTouchStateChanged(true);

        // Only an alert added while nothing is current becomes selected and current; later ones
        // keep the existing selection.
        if (currentPoi == null) {
            selectedItem = alertView;
            currentPoi = inform;
        }
    }

    /**
     * Removes every view whose POI id matches, then resets the selection to the first remaining
     * alert, so any earlier selection of another alert gives way to it.
     */
    private void removeAlertView(InformStatus inform) {
        Logger.logError("PoiAlertBackground - removeAlertView: " + inform.getPoiType().name());
        Iterator<PoiAlertBackgroundView> it = alertItems.iterator();
        while (it.hasNext()) {
            PoiAlertBackgroundView alertItem = it.next();

            if (alertItem.getInformStatus().getPoiId() == inform.getPoiId()) {
                if (alertItem == selectedItem)
                    selectedItem = null;
                alertItem.stop();
                // The iterator's remove lets the list shrink during the loop without a
                // ConcurrentModificationException.
                it.remove();
            }
        }
        if (!alertItems.isEmpty()) {
            selectedItem = alertItems.get(0);
            currentPoi = alertItems.get(0).getInformStatus();
        } else {
            selectedItem = null;
            currentPoi = null;
        }
    }

    /**
     * Hands fresh data to each view whose POI id appears in informs; views with no match keep
     * their data.
     */
    private void updateAlertViews(List<InformStatus> informs) {
        for (PoiAlertBackgroundView alert : alertItems) {
            for (InformStatus inform : informs) {
                if (alert.getInformStatus().getPoiId() == inform.getPoiId()) {
                    alert.postUpdate(inform);
                }
            }
        }
    }

    public void onPoiListsChanged(List<InformStatus> newPois, List<InformStatus> removedPois) {

        // With nothing added or removed, existing views are only updated from normalPois; nothing
        // is reordered or pushed to the service again.
        if (newPois.size() == 0 && removedPois.size() == 0) {
            Logger.logInfo("PoiAlertBackground - list not changed");
            updateAlertViews(normalPois);
        } else {
            Logger.logInfo("PoiAlertBackground - list changed");
            Logger.logInfo("PoiAlertBackground - added: " + newPois.size());
            Logger.logInfo("PoiAlertBackground - removed: " + removedPois.size());
            // Removals run before additions, and refreshViews runs inside the same lock.
            synchronized (alertItems) {
                for (InformStatus removedPoi : removedPois)
                    removeAlertView(removedPoi);

                for (InformStatus newPoi : newPois)
                    addAlertView(newPoi);

                refreshViews();
            }
            // After removals, the head alert is expanded once more, outside the lock.
            if (removedPois.size() > 0 && !alertItems.isEmpty())
                alertItems.get(0).expand();
        }
    }

    /**
     * Sets currentPoi and selectedItem each on its own and refreshes at once; the POI is not put
     * in normalPois, so diffs of the normal list do not report it as removed.
     */
    public void addAlert(InformStatus poi) {
        addedPois.add(poi);
        final PoiAlertBackgroundView alertView = new PoiAlertBackgroundView(context, activityType);
        alertView.displayInform(poi);

        alertView.setOnStateChangedListener(stateListener);

        alertItems.add(alertView);

        if (currentPoi == null)
            alertView.onTouchStateChanged(false);
        else
            alertView.onTouchStateChanged(true);

        if (currentPoi == null)
            currentPoi = poi;

        if (selectedItem == null)
            selectedItem = alertView;

        refreshViews();
    }

    /**
     * Example: old [A, B] and new [B, C] give added [C] and removed [A], and B's view stays. The
     * new list is copied only after the change is applied, so the diff compares against the
     * previous list.
     */
    public void updateNormalPoiList(List<InformStatus> newList) {
        final List<InformStatus> added = findAdded(normalPois, newList);
        final List<InformStatus> removed = findRemoved(normalPois, newList);
        Logger.logInfo("BackgroundViewContainer - updateNormalPoiList: added: " + added.size() + " removed: " + removed.size());
        onPoiListsChanged(added, removed);
        normalPois = new LinkedList<>(newList);
    }

    /**
     * Uses equals through contains, so the cost grows with old size times new size; a duplicate in
     * newList is reported once per occurrence.
     */
    public List<InformStatus> findAdded(List<InformStatus> oldList, List<InformStatus> newList) {
        final List<InformStatus> items = new ArrayList<>();

        for (InformStatus newPoi : newList) {
            if (!oldList.contains(newPoi))
                items.add(newPoi);
        }

        return items;
    }

    /**
     * Mirror of findAdded: old items that newList does not contain, compared by equals.
     */
    public List<InformStatus> findRemoved(List<InformStatus> oldList, List<InformStatus> newList) {
        final List<InformStatus> items = new ArrayList<>();

        for (InformStatus oldPoi : oldList) {
            if (!newList.contains(oldPoi))
                items.add(oldPoi);
        }

        return items;
    }

    /**
     * Rebuilds the overlay: sorts with AlertComparator, puts selectedItem first, clears the
     * service's alerts, adds the first limit + 1 views collapsed, then expands the head. A null
     * service throws here.
     */
    final void refreshViews() {
        Collections.sort(alertItems, new AlertComparator(this));

        if (selectedItem != null) {
            Logger.logInfo("BackgroundViewContainer - USER SELECTED: " + selectedItem.getInformStatus().getPoiType().name());
            alertItems.remove(selectedItem);
            alertItems.addFirst(selectedItem);
        }

        for (PoiAlertBackgroundView alertItem : alertItems)
            Logger.logInfo("BackgroundViewContainer - " + alertItem.getInformStatus().getPoiType().name());

        service.removeAlerts();

        // index of the last alert that still fits on the screen
        int limit;

        // Example: portrait at 600 dp high gives limit 2, so three alerts are shown; landscape
        // under 360 dp wide gives limit 0, so only one.
        if (OrientationHelper.getOrientation(context) == ScreenOrientation.PORTRAIT)
            if (ScreenMetrics.getHeightDp() >= 580)
                limit = 2;
            else
                limit = 1;
        else
            if (ScreenMetrics.getWidthDp() >= 360)
                limit = 1;
            else
                limit = 0;

        int counter = 0;

        for (PoiAlertBackgroundView alertItem : alertItems) {
            // counter holds the number of alerts already pushed, so the loop adds limit + 1 views
            // before it breaks.
            if (counter > limit)
                break;

            counter++;
            service.addAlertView(alertItem);
            alertItem.collapse();
        }

        // Each pushed view was collapsed first, so only the head ends up expanded.
        if (!alertItems.isEmpty())
            alertItems.get(0).expand();
    }
}
