/*
 * Orders alert views by the poi type and zone in each view's InformStatus, so that
 * Collections.sort in the container puts the highest-priority alert first. compare casts both
 * arguments and hands them to comparePriority.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.text.TextUtils;

import java.util.Comparator;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

// Puts other alerts before undercover ones and undercover before auto-stop ones;
// otherwise an alert without a zone goes before one with a zone.
class AlertPriorityComparator implements Comparator {

    final PoiAlertMapViewContainer owner;

    @Override
    public int compare(Object obj, Object obj1) {
        // This is a raw Comparator, so any element that is not an AbstractAlertView throws
        // ClassCastException here.
        return comparePriority((AbstractAlertView) obj, (AbstractAlertView) obj1);
    }

    AlertPriorityComparator(PoiAlertMapViewContainer container) {
        super();
        owner = container;
    }

    public int comparePriority(AbstractAlertView abstractAlertView, AbstractAlertView abstractAlertView1) {
        InformStatus informStatus = abstractAlertView.getInformStatus();
        InformStatus informStatus1 = abstractAlertView1.getInformStatus();

        // If either view has no InformStatus the result is 0, and the stable sort then keeps both
        // views in their current order.
        if (informStatus != null && informStatus1 != null) {
            PoiType poi1 = informStatus.getPoiType();
            PoiType poi2 = informStatus1.getPoiType();
            String zone1 = informStatus.getZone();
            String zone2 = informStatus1.getZone();
            Logger.logInfo((new StringBuilder()).append("CarPark - poi1: ").append(poi1).append(" zone1: ").append(zone1).append(", poi2: ").append(poi2).append(" zone2: ").append(zone2).toString());

            // A negative result means the first view sorts earlier, so these two checks put
            // undercover ahead of auto-stop.
            if (poi1.equals(PoiType.AUTOSTOPPOI) && poi2.equals(PoiType.UNDERCOVER)) {
                return 1;
            }
            if (poi1.equals(PoiType.UNDERCOVER) && poi2.equals(PoiType.AUTOSTOPPOI)) {
                return -1;
            }
            // An undercover or auto-stop view compared with any other type returns 1, and the
            // mirrored cases below return -1, so the other type moves forward.
            if (poi1.equals(PoiType.UNDERCOVER) && !poi2.equals(PoiType.UNDERCOVER) && !poi2.equals(PoiType.AUTOSTOPPOI)) {
                return 1;
            }
            if (poi1.equals(PoiType.AUTOSTOPPOI) && !poi2.equals(PoiType.UNDERCOVER) && !poi2.equals(PoiType.AUTOSTOPPOI)) {
                return 1;
            }
            if (!poi1.equals(PoiType.UNDERCOVER) && !poi1.equals(PoiType.AUTOSTOPPOI) && poi2.equals(PoiType.UNDERCOVER)) {
                return -1;
            }
            if (!poi1.equals(PoiType.UNDERCOVER) && !poi1.equals(PoiType.AUTOSTOPPOI) && poi2.equals(PoiType.AUTOSTOPPOI)) {
                return -1;
            } else if (TextUtils.isEmpty(zone1) || !TextUtils.isEmpty(zone2)) {
                // This point is reached only when both types fall in the same group. If both zones
                // are empty or both are set, the result is 0; if zone1 is empty and zone2 is set,
                // the result is -1.
                if (!TextUtils.isEmpty(zone1) || TextUtils.isEmpty(zone2)) {
                    return 0;
                } else {
                    Logger.logInfo("Car <----");
                    return -1;
                }
            } else {
                // Here zone1 is set and zone2 is empty: "A" against "" returns 1, so the view
                // without a zone sorts first.
                Logger.logInfo("Car ---->");
                return 1;
            }
        } else {
            return 0;
        }
    }
}
