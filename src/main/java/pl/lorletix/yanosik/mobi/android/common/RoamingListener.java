/*
 * Telephony callbacks copy the GSM signal strength, cell id and location area code into static
 * CellTowerInfo fields. After every update they call CellTowerInfo.initialize, so it always works
 * from the newest values.
 */
package pl.lorletix.yanosik.mobi.android.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import pl.lorletix.yanosik.mobi.android.common.services.location.CellTowerInfo;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Stores signal strength and GSM cell location changes in CellTowerInfo.
 */
public class RoamingListener extends PhoneStateListener {
    private Context context;
    private TelephonyManager telephonyManager;
    private ConnectivityManager connectivityManager;

    public RoamingListener(Context context) {
        this.context = context;
        this.telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        this.connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }


    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        Logger.logInfo("RoamingListener - onSignalStrengthsChanged: " + signalStrength);
        // A null reading stores 0, overwriting any earlier strength rather than keeping it.
        if (signalStrength != null)
            CellTowerInfo.signalStrength = signalStrength.getGsmSignalStrength();
        else
            CellTowerInfo.signalStrength = 0;
        CellTowerInfo.initialize();
    }

    @Override
    public void onCellLocationChanged(CellLocation location) {
        Logger.logInfo("RoamingListener - onCellLocationChanged: " + location);
        // Other location types, such as CDMA, leave the previous cell id and area code in place,
        // yet initialize still runs.
        if (location instanceof GsmCellLocation) {
            CellTowerInfo.cellId = ((GsmCellLocation) location).getCid();
            CellTowerInfo.locationAreaCode = ((GsmCellLocation) location).getLac();
        }
        CellTowerInfo.initialize();
    }

}
