/*
 * Runs HTTP GET and form-encoded POST requests for bound clients on a two-thread pool, wrapping
 * each request in an HttpRequestTask that is handed this service. Package-private helpers turn a
 * response entity, its headers and its status line into bytes or strings, and dispatch fans a
 * finished result out to every registered NetworkCallback. Listeners are added and removed under a
 * lock on the listener list, and dispatch iterates over a copy of it. onDestroy stops the pool,
 * interrupting tasks that are still running.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class HttpNetworkService extends Service {

    /**
     * One client instance is shared by every request this service issues; being package-private,
     * it is reachable from code in this package.
     */
    HttpClient httpClient = new DefaultHttpClient();
    private IBinder binder = new NetworkBinder(this);
    private List<NetworkCallback> listeners = new ArrayList<>();
    /**
     * At most two requests run at once; further ones wait in the pool's queue until a thread is
     * free.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(2);

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.logInfo("HttpNS - onCreate");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logInfo("HttpNS - onDestroy");
        // shutdownNow drops queued requests and interrupts running ones; after this, execute
        // rejects new tasks with RejectedExecutionException.
        executor.shutdownNow();
    }

    public void get(String url) {
        HttpGet request = new HttpGet(url);
        execute(request);
    }

    public void post(String url, List<NameValuePair> values) {
        HttpPost request = new HttpPost(url);

        // A null list sends the POST with no body.
        if (values != null) {
            try {
                request.setEntity(new UrlEncodedFormEntity(values, HTTP.UTF_8));
            } catch (UnsupportedEncodingException e) {
                Logger.logException(e);
            }
        }

        execute(request);
    }

    private void execute(HttpRequestBase request) {
        executor.execute(new HttpRequestTask(this, request));
    }

    /**
     * Returns null for a null entity, otherwise the body read line by line with the platform
     * default charset; lines are joined with no separator, so a body "a\nb" yields "ab", and an
     * empty body yields "". A read error is logged and whatever was read before it is returned.
     */
    String readText(HttpEntity entity) {
        String result = null;

        if (entity != null) {
            StringBuilder builder = new StringBuilder();
            BufferedReader r = null;
            try {
                r = new BufferedReader(new InputStreamReader(entity.getContent()));

                String line;
                while ((line = r.readLine()) != null) {
                    builder.append(line);
                }

            } catch (IllegalStateException e) {
                Logger.logException(e);

            } catch (IOException e) {
                Logger.logException(e);

            } finally {
                // Close errors are swallowed so they cannot replace the text already collected.
                if (r != null) {
                    try {
                        r.close();
                    } catch (IOException e) {
                    }
                }
            }

            result = builder.toString();
        }

        return result;
    }

    /**
     * Copies the whole body into memory, up to 4096 bytes per read, until read returns -1; a null
     * entity yields null, and a read error is logged and returns the bytes copied so far.
     */
    byte[] readBytes(HttpEntity entity) {
        byte[] result = null;
        int len = -1;

        if (entity != null) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            BufferedInputStream i = null;
            try {

                byte[] buffer = new byte[4096];
                i = new BufferedInputStream(entity.getContent());

                while ((len = i.read(buffer, 0, buffer.length)) >= 0) {
                    output.write(buffer, 0, len);
                }

            } catch (IllegalStateException e) {
                Logger.logException(e);

            } catch (IOException e) {
                Logger.logException(e);

            } finally {
                if (i != null) {
                    try {
                        i.close();
                    } catch (IOException e) {
                    }
                }
            }

            result = output.toByteArray();
        }

        return result;
    }


    /**
     * Formats headers as "[Name: value\n...]", so two headers give "[A: 1\nB: 2\n]"; an empty
     * array gives "[]" and null gives the literal text "null".
     */
    String headersToString(Header[] headers) {
        String result = "null";

        if (headers != null) {
            StringBuilder builder = new StringBuilder("[");
            for (Header header : headers) {
                builder.append(header.getName()).append(": ").append(header.getValue()).append("\n");
            }
            builder.append("]");

            result = builder.toString();
        }

        return result;
    }


    /**
     * Formats the status as code then reason phrase, e.g. "404 Not Found"; null gives the literal
     * text "null".
     */
    String statusToString(StatusLine status) {
        String result = "null";

        if (status == null) {
            result = "null";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(status.getStatusCode()).append(" ").append(status.getReasonPhrase());

            result = builder.toString();
        }

        return result;
    }


    /**
     * Expects a fixed argument layout: for ERROR, data[0] is the message; for SUCCESS, data[0] is
     * a Boolean binary flag, data[1] the body (a byte[] when binary), data[2] the type and data[3]
     * the status, so SUCCESS needs at least four elements. A null result or null data array
     * notifies nobody.
     */
    @SuppressWarnings("unused")
    void dispatch(ResultType result, String tag, Object... data) {

        if (result != null && data != null) {

            List<NetworkCallback> callbacks;
            synchronized (listeners) {
                // The snapshot is taken under the lock so that callbacks run without holding it
                // and can add or remove listeners without a ConcurrentModificationException.
                callbacks = new ArrayList<NetworkCallback>(listeners);
            }

            String string = null;
            switch (result) {
                case ERROR:

                    string = data[0] == null ? "" : data[0].toString();

                    for (NetworkCallback c : callbacks) {
                        c.onFailure(string);
                    }

                    break;

                case SUCCESS:

                    // Only Boolean.TRUE marks the result as binary; null or any other value treats
                    // data[1] as text.
                    boolean isBinary = Boolean.TRUE.equals(data[0]);

                    byte[] bytes = null;
                    if (isBinary) {
                        bytes = (byte[]) data[1];

                    } else {
                        string = data[1] == null ? "" : data[1].toString();
                    }

                    String type = data[2] == null ? null : data[2].toString();
                    String status = data[3] == null ? null : data[3].toString();

                    for (NetworkCallback c : callbacks) {
                        if (isBinary) {
                            // Binary results are delivered without the tag, unlike text results.
                            c.onBinaryResult(bytes, type, status);

                        } else {
                            c.onSuccess(string, type, status, tag);
                        }
                    }

                    break;

                default:
                    break;

            }
        }


    }


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The equals-based check makes registering the same callback again a no-op, so it is notified
     * once per dispatch.
     */
    public void addListener(NetworkCallback callback) {
        synchronized (listeners) {
            if (!listeners.contains(callback)) {
                listeners.add(callback);
            }

        }
    }

    /**
     * Returns false when the callback was not registered.
     */
    public boolean removeListener(NetworkCallback callback) {
        synchronized (listeners) {
            return listeners.remove(callback);
        }
    }

}
