/*
 * Shows a POI info page in a web view and lets the user navigate to the POI's coordinates.
 * onCreate reads the page URL and coordinates from the intent extras and finishes at once if
 * either the extras or the URL is missing. It then wires the web view and defers the page load
 * with post. A progress bar is shown while a page is loading. The back button walks the web
 * history before it closes the activity, and a navigation request starts routing to the stored
 * coordinates and then closes.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.map;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviManager;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.AppActivity;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.OrientationHelper;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenOrientation;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.views.ExWebView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.UpdateListener;
import pl.lorletix.yanosik.mobi.android.flotis.R;

public class PoiInfoActivity extends AppActivity implements UpdateListener {

    // ========================================================================================================
    // ATTRIBUTES
    // ========================================================================================================

    private Coordinates coordinates;
    /**
     * Package-private and assigned only in onCreate; the anonymous WebViewClient reads it to
     * delegate URL handling.
     */
    ExWebView webView;

    // ========================================================================================================
    // INTERFACE: AppActivity
    // ========================================================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_poi_info);

        // get URL from intent params
        Bundle extras = getIntent().getExtras();
        // With no extras there is neither URL nor coordinates, so the activity closes before any
        // view wiring happens.
        if (extras == null) {
            finish();
            return;
        }

        final String uri = extras.getString("poi_info_url");
        coordinates = new Coordinates();
        // Absent extras default to 0.0, so a missing latitude or longitude sends navigation to 0,0
        // rather than failing.
        coordinates.setLatitude(extras.getDouble("poi_info_latitude", 0.0));
        coordinates.setLongitude(extras.getDouble("poi_info_longitude", 0.0));

        // The URL is checked after the coordinates are filled in; a null URL still finishes before
        // the web view is touched.
        if (uri == null) {
            finish();
            return;
        }

        webView = (ExWebView) findViewById(R.id.poiInfo_webview);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The web view reports through onUpdate, which closes this activity.
        webView.setNavigationListener(this);

        // load url in delayed task
        webView.post(new Runnable() {
            @Override
            public void run() {
                loadPage(uri);
            }
        });

        // set web view client
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar becomes visible for each page start, including redirects
                // followed inside the view.
                showAutorunPrompt(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showAutorunPrompt(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // ExWebView decides per URL; its return value tells the WebView whether to skip
                // loading the URL itself.
                return webView.handleUrl(view, url);
            }
        });

        // set orientation
        ScreenOrientation screenOrientation = OrientationHelper.getOrientation(this);
        // Portrait devices are locked to the two sensor-chosen portrait rotations; every other
        // result locks to the two landscape rotations.
        if (screenOrientation == ScreenOrientation.PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    // ========================================================================================================
    // PRIVATE METHODS
    // ========================================================================================================

    /**
     * Loads web page in the web view.
     *
     * @param url url to load
     */
    private void loadPage(String url) {
        // loadPage is reached only through the posted task, where the URL is already known to be
        // non-null; both checks simply make the call a no-op otherwise.
        if (webView != null && url != null) {
            Logger.logInfo("PoiInfoActivity - loadPage: " + url);
            webView.loadUrl(url);
        }
    }

    @Override
    public void onUpdate() {
        // Any update reported by the web view closes the info screen.
        finish();
    }

    private void showAutorunPrompt(boolean show) {
        ((ProgressBar) findViewById(R.id.poiInfo_progressBar)).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void onNavigateTo(View View) {
        // Uses the coordinates read from the extras in onCreate, which may be 0,0 when they were
        // absent, and then closes the screen.
        NaviManager.startNavigation(coordinates);
        finish();
    }

    public void onBackClick(View view) {
        // go to the previous location in WebView history or finish activity
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public void onClose(View view) {
        finish();
    }
}
