/*
 * Static helpers that pass work to NetworkService by starting it with an Intent whose extras carry
 * the request, the try count under request_try and the future try count under tr_fut.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class NetworkCommands {

    public static void send(RequestMessage request) {
        // A single try with no future tries.
        sendWithTries(request, 1, 0);
    }

    public static void sendWithTries(RequestMessage request, int tries, int futureTries) {
        Logger.logInfo("Network - prepare to send - " + request + ", try=" + tries + ", tryFuture=" + futureTries);
        Intent intent = new Intent(YanosikApplication.appContext, NetworkService.class);
        intent.putExtra("request_try", tries);
        intent.putExtra("tr_fut", futureTries);
        intent.putExtra("request", request);
        YanosikApplication.appContext.startService(intent);
    }

    /**
     * Same as sendWithTries, but it also puts the retry delay under request_tr_retry and logs
     * nothing.
     */
    public static void sendWithRetry(RequestMessage request, int tries, int futureTries, long retryDelay) {
        Intent intent = new Intent(YanosikApplication.appContext, NetworkService.class);
        intent.putExtra("request_try", tries);
        intent.putExtra("tr_fut", futureTries);
        intent.putExtra("request", request);
        intent.putExtra("request_tr_retry", retryDelay);
        YanosikApplication.appContext.startService(intent);
    }

    public static void shutdownService() {
        Intent intent = new Intent(YanosikApplication.appContext, NetworkService.class);
        // Shutdown is asked for through the same startService path, using the shutd flag;
        // scheduled future sends are cancelled right after the Intent goes out.
        intent.putExtra("shutd", true);
        YanosikApplication.appContext.startService(intent);
        FutureNetworkScheduler.cancelAll();
    }
}
