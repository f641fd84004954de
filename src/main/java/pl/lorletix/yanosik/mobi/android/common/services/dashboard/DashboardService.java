/*
 * Runs the dashboard's network traffic as an Android service. On creation it binds to
 * NetworkService and queues requests made before that binding completes. It registers a
 * DashboardNetworkListener whose callbacks reach the one DashboardListener set through
 * setListener. Clients bind through DashboardBinder to call the instance methods, while the static
 * send methods go through NetworkCommands and need no binding. DashboardServiceConnection fills
 * networkService and drains the queue, and the network listener stops the service on completion,
 * after which onDestroy detaches and unbinds.
 */
package pl.lorletix.yanosik.mobi.android.common.services.dashboard;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkCommands;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidget;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.DashboardCustomizeRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.DashboardRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.DashboardWidgetsRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.OrlenVitayRegisterCardRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.RegisterCardRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Service handling the network requests of the Dashboard screen.
 */
public class DashboardService extends Service {
    /**
     * Null until the connection callback delivers the bound service, and again after onDestroy;
     * each instance request checks it to choose between sending now and queuing.
     */
    NetworkService networkService = null;
    /**
     * FIFO of requests made before binding; DashboardServiceConnection empties it in insertion
     * order once connected.
     */
    Queue<RequestMessage> pendingMessages = new LinkedList<>();
    /**
     * Single receiver of network results; setListener replaces it, and while it is null the
     * network listener drops results.
     */
    DashboardListener listener = null;
    private ServiceConnection serviceConnection = new DashboardServiceConnection(this);
    /**
     * Added to the network service on connection and removed in onDestroy, so the same instance
     * must be used for both calls.
     */
    CommunicationListener networkCallback = new DashboardNetworkListener(this);
    private final IBinder binder = new DashboardBinder(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // When the application's isShutDown flag is set, the service stops without binding, so
        // networkService stays null and onDestroy skips the unbind.
        if (YanosikApplication.isShutDown) {
            stopSelf();
        } else {
            // BIND_AUTO_CREATE creates the network service if it is not running; the bound service
            // arrives asynchronously in DashboardServiceConnection.
            bindService(new Intent(YanosikApplication.getAppContext(), NetworkService.class), serviceConnection, BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching and unbinding happen only once a connection has been delivered; if the service
        // is destroyed before that, neither call is made.
        if (networkService != null) {
            networkService.removeListener(networkCallback);
            try {
                // unbindService throws IllegalArgumentException when the connection is not
                // registered; it is logged so that teardown continues.
                unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            networkService = null;
        }
    }

    /**
     * Sends a dashboard request for the current user.
     * <br>The request is queued until the network service is bound.
     */
    public void requestDashboard() {
        DashboardRequestMessage dashboardRequestMessage = new DashboardRequestMessage();
        dashboardRequestMessage.setNick(ActivationState.currentNick);
        // Requests queued here are later sent with send(…, 2, 0), not sendWithDelay, so the fourth
        // argument applies only to requests sent while already bound.
        if (networkService != null) {
            networkService.sendWithDelay(dashboardRequestMessage, 2, 0, 5000);
        } else {
            pendingMessages.offer(dashboardRequestMessage);
        }
    }


    /**
     * Sends a request for the data of the given widgets.
     * @param dashboardWidgets List of {@link DashboardWidget} to request data for.
     * @param enabledOnly When false, only widgets of supported types are sent; when true, only enabled widgets are sent.
     */
    public void requestWidgets(List<DashboardWidget> dashboardWidgets, boolean enabledOnly) {
        // Example: with enabledOnly false and widgets A (supported type), B (unsupported) and C
        // (supported), widgetList gets A and C; an empty input still produces a request with an
        // empty list.
        List<DashboardWidget> widgetList = new ArrayList<>();
        for (DashboardWidget dashboardWidget : dashboardWidgets) {
            if (!enabledOnly) {
                Logger.logInfo("DashboardService - filtering:");
                if (WidgetType.isSupported(dashboardWidget.getType())) {
                    widgetList.add(dashboardWidget);
                    Logger.logInfo("DashboardService - add wiget: " + dashboardWidget.getType());
                }
            } else {
                if (dashboardWidget.getEnabled()) {
                    widgetList.add(dashboardWidget);
                }
            }
        }

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The session id is the telephony device id, with the Wi-Fi MAC address as a fallback when
        // that id is null; if the Wi-Fi connection info is also null, the session id is sent as
        // null.
        String deviceId = telephonyManager.getDeviceId();

        if (deviceId == null) {
            WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

            if (wifiManager.getConnectionInfo() != null) {
                deviceId = wifiManager.getConnectionInfo().getMacAddress(); // mac adress of device
            }
        }

        DashboardWidgetsRequestMessage dashboardWidgetsRequestMessage = new DashboardWidgetsRequestMessage();
        dashboardWidgetsRequestMessage.setSessionId(deviceId);
        dashboardWidgetsRequestMessage.setNick(ActivationState.currentNick);
        dashboardWidgetsRequestMessage.setWidgets(widgetList);

        if (networkService != null) {
            networkService.sendWithDelay(dashboardWidgetsRequestMessage, 2, 0, 5000);
        } else {
            pendingMessages.offer(dashboardWidgetsRequestMessage);
        }
    }

    /**
     * Sends a request to backend server to store current widget settings
     * @param dashboardWidgets List of {@link DashboardWidget} objects
     */
    public static void sendCustomizedWidgets(List<DashboardWidget> dashboardWidgets) {
        Logger.logInfo("DashboardService -> send(sendCustomizedWidgets: " + dashboardWidgets + ")");
        DashboardCustomizeRequestMessage dashboardCustomizeRequestMessage = new DashboardCustomizeRequestMessage();
        dashboardCustomizeRequestMessage.setNick(ActivationState.currentNick);
        dashboardCustomizeRequestMessage.setDashboardWidgets(dashboardWidgets);
        // Static, so it works without a bound instance of this service and never goes through
        // pendingMessages.
        NetworkCommands.sendWithTries(dashboardCustomizeRequestMessage, 2, 0);
    }

    /**
     * Sends a request to backend server to register a card for the current user
     * @param card Card number
     */
    public static void sendRegisterVitayCard(String card) {
        Logger.logInfo("DashboardService -> send(RegisterVitayCardRequestMessage: " + card + ")");
        OrlenVitayRegisterCardRequestMessage orlenVitayRegisterCardRequestMessage = new OrlenVitayRegisterCardRequestMessage();
        orlenVitayRegisterCardRequestMessage.setNick(ActivationState.currentNick);
        orlenVitayRegisterCardRequestMessage.setCardNumber(card);
        NetworkCommands.sendWithTries(orlenVitayRegisterCardRequestMessage, 2, 0);
    }

    /**
     * Sends a recommend request to backend server
     */
    public static void sendRecommendRequest(String card) {
        Logger.logInfo("DashboardService -> send(RecommendRequestMessage: " + card + ")");
        // Unlike requestWidgets there is no Wi-Fi fallback: the device id goes into the
        // card-number field as returned, even when null, and the argument is sent as the card PIN.
        TelephonyManager telephonyManager = (TelephonyManager) YanosikApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = telephonyManager.getDeviceId();
        RegisterCardRequestMessage recommendationWidgetRequestMessage = new RegisterCardRequestMessage();
        // currentNick must be non-null here, since it is lowercased with the default locale before
        // being set as the nickname.
        recommendationWidgetRequestMessage.setNickname(ActivationState.currentNick.toLowerCase(Locale.getDefault()));
        recommendationWidgetRequestMessage.setCardNumber(deviceId);
        recommendationWidgetRequestMessage.setCardPin(card);

        NetworkCommands.sendWithTries(recommendationWidgetRequestMessage, 2, 0);
    }

    /**
     * Replaces any earlier listener; only one client receives results at a time.
     */
    public void setListener(DashboardListener listener) {
        this.listener = listener;
    }

    /**
     * After this call, results from the network are dropped until a new listener is set.
     */
    public void clearListener() {
        listener = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
