/*
 * Keeps the serving cell's id and location area code in static fields. initialize fills them once
 * from the telephony service and then writes them to the log. Only a GSM cell location updates the
 * fields; any other type leaves them as they were, zero by default.
 */
package pl.lorletix.yanosik.mobi.android.common.services.location;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class CellTowerInfo {

    public static int cellId = 0;
    public static int locationAreaCode = 0;
    /**
     * Nothing here assigns it; logCellInfo prints whatever value it currently holds.
     */
    public static int signalStrength = 0;

    public static void initialize() {
        Logger.logInfo("BtsLocation - initialize");
        TelephonyManager tm = (TelephonyManager) YanosikApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        // getCellLocation can return null; the instanceof test is then false and the fields keep
        // their values.
        final CellLocation cellLoc = tm
                .getCellLocation();
        if (cellLoc instanceof GsmCellLocation) {
            cellId = ((GsmCellLocation) cellLoc).getCid();
            locationAreaCode = ((GsmCellLocation) cellLoc).getLac();
        }
        logCellInfo();
    }

    public static void logCellInfo() {
        Logger.logInfo("BtsLocation - [ CELL_ID: " + cellId + " LAC: " + locationAreaCode + " SIGNAL_STRENGTH: " + signalStrength + " ]");
    }
}
