/*
 * Bridges the app's POI analysis and navigation events to an external peer over broadcasts. On
 * creation it initializes the application, binds to PoiAnalyzerService, and registers two local
 * receivers for navigation data plus one permission-guarded receiver for incoming peer messages.
 * Outgoing messages are JSON strings placed in a broadcast extra. Incoming ones are parsed into
 * enabling or disabling normal POI analysis, or closing the app. The helper listeners and
 * receivers all get this instance and share its poiService field and excluded type list.
 */
package pl.lorletix.yanosik.mobi.android.common.services.gear;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatusListener;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiListener;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class GearProviderService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ((YanosikApplication) getApplication()).initializeIfAllowed();

        // Binding completes asynchronously, so poiService can still be null when onDestroy runs,
        // which is why it checks before unregistering.
        bindService(new Intent(this, PoiAnalyzerService.class), poiConnection, Context.BIND_AUTO_CREATE);

        // Both navigation receivers go through this manager object and are removed from it again
        // in onDestroy.
        android.support.v4.a.e manager = android.support.v4.a.e.a(this);
        manager.a(naviInfoReceiver, new IntentFilter("n_in_rec"));
        manager.a(naviStatusReceiver, new IntentFilter("nav_st"));

        // Only a sender holding the app's signature permission (the watch provider) reaches the receiver.
        registerReceiver(gearMessageReceiver, new IntentFilter("pl.yanosik.mobi.android.common.services.gear.GEAR_MESSAGE_RECEIVE"),
                "pl.lorletix.yanosik.mobi.android.permission.GEAR_MESSAGE", null);

        // The list starts empty when the service is constructed, so after creation it holds
        // exactly these three types.
        excludedPoiTypes.add(PoiType.AUTOSTOPPOI);
        excludedPoiTypes.add(PoiType.ADVERTISEMENT);
        excludedPoiTypes.add(PoiType.SECTION_SPEED_CAMERA);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logInfo("GearProviderService - onDestroy");

        // The exit notice goes out first, while the service and its receivers are still live.
        sendAppExit();

        if (poiService != null) {
            // Listeners are detached before unbinding, so the analyzer no longer calls back into a
            // service being torn down.
            poiService.removePoiListener(informListener);
            poiService.removeNearestListener(nearestListener);

            try {
                // An IllegalArgumentException here, such as for a connection not registered, is
                // logged so teardown still reaches the receiver cleanup below.
                unbindService(poiConnection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }

            poiService = null;
        }

        android.support.v4.a.e.a(this).a(naviInfoReceiver);
        android.support.v4.a.e.a(this).a(naviStatusReceiver);

        unregisterReceiver(gearMessageReceiver);

    }

    PoiAnalyzerService poiService;

    List<PoiType> excludedPoiTypes = new ArrayList<PoiType>();

    private final IBinder binder = new GearBinder(this);

    private ServiceConnection poiConnection = new GearServiceConnection(this);

    InformStatusListener nearestListener = new NearestPoiListener(this);

    PoiListener informListener = new InformPoiListener(this);

    private BroadcastReceiver naviInfoReceiver = new NaviInfoReceiver(this);

    private BroadcastReceiver naviStatusReceiver = new NaviStatusReceiver(this);

    private BroadcastReceiver gearMessageReceiver = new GearMessageReceiver(this);

    /**
     * The payload travels as the "data" extra of a broadcast with the send action.
     */
    final void sendMessage(String message) {
        Logger.logInfo("GearProviderService - sendMessage: " + message);

        Intent intent = new Intent("pl.yanosik.mobi.android.common.services.gear.GEAR_MESSAGE_SEND");
        intent.putExtra("data", message);
        sendBroadcast(intent);
    }

    final void receiveMessage(String message) {
        Logger.logInfo("GearProviderService - receiveMessage: " + message);

        try {
            JSONObject object = new JSONObject(message);
            Logger.logInfo("GearProviderService - onReceive: " + object.toString());

            // The checks are independent. A missing key yields an empty string, so unknown or
            // absent types do nothing. For example, {"message_type":"CANCEL"} only disables
            // NORMAL_POI.
            if (object.optString("message_type").equals("CONFIRM")) {
                PoiManager.enablePoiType(PoiAnalyzerType.NORMAL_POI);
            }

            if (object.optString("message_type").equals("CANCEL")) {
                PoiManager.disablePoiType(PoiAnalyzerType.NORMAL_POI);
            }

            // CLOSE_APP is broadcast before the application is uninitialized.
            if (object.optString("message_type").equals("EXIT")) {
                android.support.v4.a.e.a(YanosikApplication.getAppContext()).a(new Intent("CLOSE_APP"));
                ((YanosikApplication) getApplication()).uninitialize();
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and no state changes.
            Logger.logException(e);
        }
    }

    /**
     * Builds {"message_type":"APP_EXIT"} and sends it through sendMessage.
     */
    private void sendAppExit() {
        try {
            JSONObject object = new JSONObject();
            object.put("message_type", "APP_EXIT");
            sendMessage(object.toString());
        } catch (JSONException e) {
            Logger.logException(e);
        }
    }
}
