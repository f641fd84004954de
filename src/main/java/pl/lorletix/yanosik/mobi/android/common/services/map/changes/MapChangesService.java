/*
 * Lets clients report map corrections to a server over HTTP and passes the server's answer to one
 * listener. On creation it binds to HttpNetworkService. ChangesServiceConnection then stores that
 * service and registers this class as its NetworkCallback, so the send methods post through it and
 * results come back into onFailure, onSuccess and onBinaryResult. Clients reach this instance
 * through the ChangesBinder returned by onBind, and set or clear the listener there.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.changes;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import pl.lorletix.yanosik.mobi.android.common.services.network.HttpNetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkCallback;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public class MapChangesService
        extends Service implements NetworkCallback {
    /**
     * Obiekt serwisu komunikacji sieciowej.
     */
    HttpNetworkService networkService;

    /**
     * Status podłączenia do serwisu komunikacji sieciowej.
     */
    boolean bound;

    /**
     * Zarejestrowany słuchacz komunikatów.
     */
    private MapChangesListener listener;

    /**
     * Binder zwracany klientom serwisu.
     */
    private final ChangesBinder binder = new ChangesBinder(this);

    /**
     * bindService and unbindService must get this same instance, or the unbind will not match the
     * binding.
     */
    private ServiceConnection connection = new ChangesServiceConnection(this);

    @Override
    public void onCreate() {
        super.onCreate();
        bindService(new Intent(this, HttpNetworkService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup is skipped when the connection never completed or was lost, because
        // networkService is then null.
        if (bound) {
            networkService.removeListener(this);
            unbindService(connection);
            networkService = null;
        }
    }

    /**
     * Zgłoszenie zmian w miejscowości.
     *
     * @param place   miejscowość do skorygowania
     * @param content treść komunikatu
     * @param email   adres e-mail
     */
    public void sendPlaceReport(String place, String content, String email) {
        // Place reports send empty lat and lon query values with platform=1. The server host comes
        // from the flotis.server system property, with a default used when the property is unset.
        String url = String.format("%1$s?lat=&lon=&platform=1", "http://" + System.getProperty("flotis.server", "maps.example") + "/mapa-zmiany/app-notify.php");

        List<NameValuePair> params = new ArrayList<>(4);
        params.add(new BasicNameValuePair("send_user_notify", "app"));
        params.add(new BasicNameValuePair("notify_place", place));
        params.add(new BasicNameValuePair("notify_description", content));
        params.add(new BasicNameValuePair("user_email", email));

        // Precondition: the network service must already be connected, because networkService is
        // assigned only in onServiceConnected.
        networkService.post(url, params);
    }

    /**
     * Zgłoszenie zmian w podanym miejscu.
     *
     * @param content     treść komunikatu
     * @param email       adres e-mail
     * @param coordinates współrzędne
     */
    public void sendLocationReport(String content, String email, Coordinates coordinates) {
        // A null location sends nothing, so the listener gets no callback.
        if (coordinates != null) {
            // The coordinates travel in the query string, for example latitude 52.1 gives
            // lat=52.1, and map_place=1 marks a location report. The body carries three fields and
            // no place name.
            String url = String.format("%1$s?map_place=1&lat=%2$s&lon=%3$s&platform=1",
                    "http://" + System.getProperty("flotis.server", "maps.example") + "/mapa-zmiany/app-notify.php", String.valueOf(coordinates.getLatitude()),
                    String.valueOf(coordinates.getLongitude()));

            List<NameValuePair> params = new ArrayList<>(3);
            params.add(new BasicNameValuePair("send_user_notify", "app"));
            params.add(new BasicNameValuePair("notify_description", content));
            params.add(new BasicNameValuePair("user_email", email));

            networkService.post(url, params);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setListener(MapChangesListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        listener = null;
    }

    @Override
    public void onFailure(String description) {
        // Callbacks fire only while a listener is set. A network failure passes its description on
        // as a text message.
        if (listener != null) {
            listener.onMessage(description);
        }
    }

    @Override
    public void onSuccess(String url, String response, String method, String transactionId) {
        // Any successful response counts as cleared, whatever its URL or body; a binary result
        // below does the same.
        if (listener != null) {
            listener.onCleared();
        }
    }

    @Override
    public void onBinaryResult(byte[] bytes, String contentType, String url) {
        if (listener != null) {
            listener.onCleared();
        }
    }
}
