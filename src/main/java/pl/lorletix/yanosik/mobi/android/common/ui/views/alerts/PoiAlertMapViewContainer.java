/*
 * Keeps the stack of alert views shown over the map and decides which of them are visible. Normal
 * POIs arrive through updateNormalPois, which diffs them against the last list and passes the
 * changes to updateAlerts; other alerts come through the single, car-parking and text-message add
 * methods. Each path builds a view with AlertViewFactory, wires it to the shared
 * ContainerAlertListener and appends it to alertViews. relayoutAlerts sorts the views by priority,
 * moves selectedView to the front, fills rootLayout as far as the screen allows and expands the
 * head. setActivity must be called before any view is created.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.OrientationHelper;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenMetrics;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenOrientation;

public class PoiAlertMapViewContainer extends LinearLayout {

    /**
     * Passed to AlertViewFactory and cast to MapActivity by ContainerAlertListener; it stays null
     * until setActivity is called.
     */
    Activity activity;
    private Context context;
    private ActivityKind parentType;
    /**
     * Inflated holder that the visible alert views are added to. It is made clickable while an
     * alert is open, so that a tap on it collapses the head through RootClickListener.
     */
    LinearLayout rootLayout;
    /**
     * Every alert currently held, in display order after relayoutAlerts; index 0 is the head that
     * gets expanded. It is also the lock used by updateAlerts and expandFirstAlert.
     */
    LinkedList<AbstractAlertView> alertViews;
    /**
     * InformStatus of the current selection. Null means nothing is selected, and the next alert
     * added through addAlertView, addSinglePoi or addTextMessagePoi takes the selection.
     */
    InformStatus selectedPoi;
    /**
     * The view that relayoutAlerts moves to the front. It can be null while selectedPoi is not,
     * for example after an alert reports an update.
     */
    AbstractAlertView selectedView;
    /**
     * The last normal POI list passed to updateNormalPois, used as the baseline for the next diff.
     */
    private List<InformStatus> normalPois;
    private List<InformStatus> singlePois;
    private List<InformStatus> textMessages;
    /**
     * The last status passed to addCarParkingPoi; it starts as a newly constructed InformStatus
     * rather than null.
     */
    private InformStatus carParkingPoi = new InformStatus();
    /**
     * A single listener shared by every view this container creates.
     */
    private AlertEventListener2 stateListener;

    public PoiAlertMapViewContainer(Context context, ActivityKind parent) {
        super(context);
        alertViews = new LinkedList<AbstractAlertView>();
        selectedView = null;
        normalPois = new LinkedList<InformStatus>();
        singlePois = new LinkedList<InformStatus>();
        textMessages = new LinkedList<InformStatus>();
        stateListener = new ContainerAlertListener(this);
        this.context = context;
        setParentType(parent);
        // This runs last because initView casts context to Activity to inflate into this
        // container, so a context that is not an Activity throws ClassCastException.
        initView(context);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void initView(Context context) {
        super.onFinishInflate();
        // Inflates the layout with this container as parent and keeps its root; alert views are
        // later added to rootLayout, not to this container directly.
        rootLayout = (LinearLayout) ((Activity) context).getLayoutInflater()
                .inflate(Layouts.poi_alert_view_map, this)
                .findViewById(ViewIds.poiAlert_root);

        rootLayout.setOnClickListener(new RootClickListener(this));
        // Starts unclickable; addAlertView and ContainerAlertListener turn clickability on when an
        // alert is selected or shown.
        rootLayout.setClickable(false);
    }

    public void setParentType(ActivityKind type) {
        parentType = type;
    }

    protected ActivityKind getParentType() {
        return parentType;
    }

    /**
     * Builds a view for one added normal POI without laying it out; updateAlerts calls
     * relayoutAlerts once, after all additions.
     */
    private void addAlertView(InformStatus informStatus) {
        Logger.logError((new StringBuilder()).append("PoiAlertMapViewContainer - addAlertView: ").append(informStatus.getPoiType().name()).toString());
        AbstractAlertView alertView = AlertViewFactory.create(parentType, informStatus.getPoiType(), activity);
        alertView.onAlertShown(informStatus);
        alertView.setOnStateChangedListener(stateListener);
        alertViews.add(alertView);
        // setState receives true when a selection already exists, and false when this view becomes
        // the first selection below.
        if (selectedPoi == null) {
            alertView.setState(false);
        } else {
            alertView.setState(true);
        }
        // The first alert added while nothing is selected takes the selection and makes the root
        // clickable, so that a tap can collapse it.
        if (selectedPoi == null) {
            rootLayout.setClickable(true);
            Logger.logInfo("PoiAlertMapViewContainer - clickable true");
            selectedView = alertView;
            selectedPoi = informStatus;
        }
    }

    /**
     * Drops every view whose poi id matches, then gives the selection to the new head, even when
     * the removed view was not the selected one.
     */
    private void removeAlertView(InformStatus informStatus) {
        Logger.logError((new StringBuilder()).append("PoiAlertMapViewContainer - removeAlertView: ").append(informStatus.getPoiType().name()).toString());
        Iterator iterator = alertViews.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            AbstractAlertView alertView = (AbstractAlertView) iterator.next();
            // Every view sharing this id is removed, not only the first match.
            if (alertView.getInformStatus().getPoiId() == informStatus.getPoiId()) {
                if (alertView == selectedView) {
                    selectedView = null;
                }
                // Iterator.remove keeps the iteration valid while deleting from the LinkedList.
                iterator.remove();
            }
        } while (true);
        // For example, removing the head of [A, B] makes B both selectedView and selectedPoi.
        if (!alertViews.isEmpty()) {
            selectedView = alertViews.get(0);
            selectedPoi = ((AbstractAlertView) alertViews.get(0)).getInformStatus();
        } else {
            selectedView = null;
            selectedPoi = null;
        }
    }

    /**
     * Passes each status in the list to every view with the same poi id through onAlertUpdated;
     * views with no match are left untouched.
     */
    private void refreshMatchingAlerts(List<InformStatus> list) {
        Iterator viewIterator = alertViews.iterator();
        while (viewIterator.hasNext()) {
            AbstractAlertView alertView = (AbstractAlertView) viewIterator.next();
            Iterator statusIterator = list.iterator();
            while (statusIterator.hasNext()) {
                InformStatus informStatus = (InformStatus) statusIterator.next();
                if (alertView.getInformStatus().getPoiId() == informStatus.getPoiId()) {
                    alertView.onAlertUpdated(informStatus);
                }
            }
        }
    }

    /**
     * Applies one diff under the alertViews lock: removals first, then additions, then a single
     * relayout. When both lists are empty, the existing views are only refreshed in place.
     */
    public void updateAlerts(List<InformStatus> informStatusAdded, List<InformStatus> afterRemoveFromList) {
        if (informStatusAdded.size() == 0 && afterRemoveFromList.size() == 0) {
            Logger.logInfo("PoiAlertMapViewContainer - list not changed");
            // Refreshes with the stored normalPois, which is still the previous list because
            // updateNormalPois replaces it only after this call returns.
            refreshMatchingAlerts(normalPois);
        } else {
            Logger.logInfo("PoiAlertMapViewContainer - list changed");
            Logger.logInfo((new StringBuilder()).append("PoiAlertMapViewContainer - added: ").append(informStatusAdded.size()).toString());
            Logger.logInfo((new StringBuilder()).append("PoiAlertMapViewContainer - removed: ").append(afterRemoveFromList.size()).toString());
            synchronized (alertViews) {
                // Because removals run before additions, a status present in both lists ends up
                // with a new view.
                for (Iterator<InformStatus> removeInfoStatusIterator = afterRemoveFromList.iterator(); removeInfoStatusIterator.hasNext(); ) {
                    InformStatus informStatus = removeInfoStatusIterator.next();
                    removeAlertView(informStatus);
                }

                for (Iterator<InformStatus> addInformStatusIterator = informStatusAdded.iterator(); addInformStatusIterator.hasNext(); ) {
                    InformStatus informStatus = addInformStatusIterator.next();
                    addAlertView(informStatus);
                }

                relayoutAlerts();
            }
            // After a removal the head is expanded here as well.
            if (afterRemoveFromList.size() > 0 && !alertViews.isEmpty()) {
                alertViews.get(0).expand();
            }
        }
    }

    /**
     * Adds one view and lays it out immediately. Unlike addAlertView, it leaves the root's
     * clickability alone and sets selectedPoi and selectedView separately, each only when it is
     * null.
     */
    public void addSinglePoi(InformStatus informStatus) {
        singlePois.add(informStatus);
        AbstractAlertView alertView2 = AlertViewFactory.create(parentType, informStatus.getPoiType(), activity);
        alertView2.onAlertShown(informStatus);
        alertView2.setOnStateChangedListener(stateListener);
        alertViews.add(alertView2);
        if (selectedPoi == null) {
            alertView2.setState(false);
        } else {
            alertView2.setState(true);
        }
        if (selectedPoi == null) {
            selectedPoi = informStatus;
        }
        if (selectedView == null) {
            selectedView = alertView2;
        }
        relayoutAlerts();
    }

    /**
     * Replaces every zone alert with one car-parking view. The new view gets no setState call and
     * does not take the selection.
     */
    public void addCarParkingPoi(InformStatus inform) {
        carParkingPoi = inform;

        AbstractAlertView alertState = AlertViewFactory.create(AlertType.CAR_PARKING, parentType, activity);
        alertState.onAlertShown(inform);
        alertState.setOnStateChangedListener(stateListener);

        // Zone alerts are removed before the car-parking view is appended, so the new view stays
        // even if its own status has a zone.
        removeZoneAlerts();

        alertViews.add(alertState);
        relayoutAlerts();
    }

    /**
     * Removes each view whose InformStatus has a non-empty zone, clearing the selection if it
     * pointed at one of them, then relays out; views without a status are kept.
     */
    public void removeZoneAlerts() {
        for (Iterator<AbstractAlertView> iterator = alertViews.iterator(); iterator.hasNext(); ) {
            AbstractAlertView alertView = iterator.next();
            InformStatus informStatus = alertView.getInformStatus();
            if (informStatus == null || TextUtils.isEmpty(informStatus.getZone())) {
                continue;
            }
            if (selectedView == alertView || selectedPoi == informStatus) {
                selectedView = null;
                selectedPoi = null;
            }
            iterator.remove();
        }

        relayoutAlerts();
    }

    /**
     * Follows the same steps as addSinglePoi, but the view type is fixed to TEXT_MESSAGE and the
     * status is recorded in textMessages.
     */
    public void addTextMessagePoi(InformStatus inform) {
        textMessages.add(inform);
        AbstractAlertView alertView = AlertViewFactory.create(AlertType.TEXT_MESSAGE, parentType, activity);
        alertView.onAlertShown(inform);
        alertView.setOnStateChangedListener(stateListener);

        alertViews.add(alertView);
        if (selectedPoi == null) {
            alertView.setState(false);
        } else {
            alertView.setState(true);
        }
        if (selectedPoi == null) {
            selectedPoi = inform;
        }
        if (selectedView == null) {
            selectedView = alertView;
        }

        relayoutAlerts();
    }

    /**
     * Diffs the incoming list against normalPois by InformStatus equality, applies the changes,
     * and then stores a copy as the new baseline. For example, old [A, B] and new [B, C] give
     * added [C] and removed [A].
     */
    public void updateNormalPois(List<InformStatus> list) {
        List<InformStatus> added = findAddedPois(normalPois, list);
        List<InformStatus> removed = findRemovedPois(normalPois, list);
        Logger.logInfo((new StringBuilder()).append("PoiAlertMapViewContainer - updateNormalPoiList: added: ").append(added.size()).append(" removed: ").append(removed.size()).toString());
        updateAlerts(added, removed);
        // The list is stored only after updateAlerts, so a call with no changes refreshes with the
        // old entries; the copy keeps later changes to the caller's list out of the baseline.
        normalPois = new LinkedList(list);
    }

    /**
     * Returns the entries of list2 that are missing from list1, in list2 order; a duplicate in
     * list2 appears in the result twice.
     */
    public List<InformStatus> findAddedPois(List<InformStatus> list1, List<InformStatus> list2) {
        List<InformStatus> result = new ArrayList();
        InformStatus informStatus;
        for (Iterator iterator = list2.iterator(); iterator.hasNext(); ) {
            informStatus = (InformStatus) iterator.next();
            if (!list1.contains(informStatus)) {
                result.add(informStatus);
            }
        }

        return result;
    }

    /**
     * Mirror of findAddedPois: returns the entries of list1 that are missing from list2, in list1
     * order.
     */
    public List<InformStatus> findRemovedPois(List<InformStatus> list1, List<InformStatus> list2) {
        List<InformStatus> result = new ArrayList<>();
        InformStatus informStatus;
        for (Iterator iterator = list1.iterator(); iterator.hasNext(); ) {
            informStatus = (InformStatus) iterator.next();
            if (!list2.contains(informStatus)) {
                result.add(informStatus);
            }
        }

        return result;
    }

    // Sorts the alerts, moves the user's selection to the front and shows as many
    // as the screen orientation and size allow.
    final void relayoutAlerts() {
        // The default of 1 still shows two views, because the loop below stops only once
        // addedAlerts exceeds maxAlerts: it adds at 0 and at 1, then breaks at 2.
        int maxAlerts = 1;
        // Sorting first and then moving selectedView to the front keeps the user's choice at the
        // head regardless of its priority.
        Collections.sort(alertViews, new AlertPriorityComparator(this));
        if (selectedView != null) {
            Logger.logInfo((new StringBuilder()).append("PoiAlertMapViewContainer - USER SELECTED: ").append(selectedView.getInformStatus().getPoiType().name()).toString());
            // Removing before addFirst keeps the selected view from appearing twice in the list.
            alertViews.remove(selectedView);
            alertViews.addFirst(selectedView);
        }
        Iterator<AbstractAlertView> iterator1 = alertViews.iterator();
        do {
            if (!iterator1.hasNext()) {
                break;
            }
            AbstractAlertView alertView = (AbstractAlertView) iterator1.next();
            Logger.logInfo((new StringBuilder()).append("PoiAlertMapViewContainer - ").append(alertView.getInformStatus().getPoiType().name()).toString());
        } while (true);
        // All views are detached and added again each time, so rootLayout always follows the new
        // order.
        rootLayout.removeAllViews();
        // Portrait at 580 dp or taller raises the limit to three views, landscape narrower than
        // 360 dp lowers it to one, and every other case shows two.
        if (OrientationHelper.getOrientation(getContext()) == ScreenOrientation.PORTRAIT) {
            if (ScreenMetrics.getHeightDp() >= 580) {
                maxAlerts = 2;
            }
        } else if (ScreenMetrics.getWidthDp() < 360) {
            maxAlerts = 0;
        }
        int addedAlerts = 0;
        for (Iterator<AbstractAlertView> iterator2 = alertViews.iterator(); iterator2.hasNext(); ) {
            AbstractAlertView alertView2 = iterator2.next();
            // Leaving here still runs the final expand, so the head is expanded even when views
            // remain past the limit.
            if (addedAlerts > maxAlerts) {
                break;
            }
            addedAlerts++;
            rootLayout.addView(alertView2);
            // Every shown view starts collapsed; only the head is expanded after the loop.
            alertView2.collapse();
        }

        if (!alertViews.isEmpty()) {
            alertViews.get(0).expand();
        }
    }

    /**
     * Called on a root tap. It turns root clickability off, so further taps do nothing until an
     * alert is shown again, and collapses the head.
     */
    final void collapseFirstAlert() {
        rootLayout.setClickable(false);
        if (!alertViews.isEmpty()) {
            alertViews.get(0).collapse();
        }
    }

    /**
     * Refreshes the head under the alertViews lock. It returns true only when there is no alert,
     * and false with one or more views.
     */
    public boolean expandFirstAlert() {
        synchronized (alertViews) {
            boolean flag = true;
            if (!alertViews.isEmpty()) {
                alertViews.get(0).refresh();
                flag = false;
            }
            return flag;
        }
    }

    public int getAlertsListSize() {
        return alertViews.size();
    }

}
