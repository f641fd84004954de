/*
 * Screen that shows a POI's information page in an ExWebView and lets the user navigate to the
 * POI. The URL and coordinates come from intent extras, and the activity finishes at once if there
 * are no extras or no "poi_info_url". The page load is posted to the web view through
 * PoiInfoRunnable, and loadPage ignores a null URL or a missing view. The web view's navigation
 * listener closes the screen through onUpdate.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.AppActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.UpdateListener;
import pl.lorletix.yanosik.mobi.android.common.ui.views.ExWebView;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.OrientationHelper;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenOrientation;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class PoiInfoActivity extends AppActivity implements UpdateListener
{
    ExWebView webView;
    
    /**
     * Latitude and longitude default to 0 when their extras are missing, so onNavigateTo would
     * then target 0,0.
     */
    private Coordinates navigationTarget;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_poi_info);
        
        final Bundle b = getIntent().getExtras();
        if(b == null)
            finish();
        else
        {
            String url = b.getString("poi_info_url");
            
            navigationTarget = new Coordinates();
            navigationTarget.setLatitude(b.getDouble("poi_info_latitude", 0));
            navigationTarget.setLongitude(b.getDouble("poi_info_longitude", 0));
            
            if(url == null)
                finish();
            else
            {
                webView = (ExWebView)findViewById(ViewIds.poiInfo_webview);
                webView.setBackgroundColor(0x0);
                webView.setNavigationListener(this);
                // Posting defers this work until the view's message queue runs it, which is after
                // onCreate has returned.
                webView.post(new PoiInfoRunnable(this, url));
                webView.setWebViewClient(new PoiWebViewClient(this));
                
                // The orientation is locked to the sensor variant of the current one, so the
                // screen can flip between the two portrait (or two landscape) directions but
                // cannot rotate out of it.
                if(OrientationHelper.getOrientation(this) == ScreenOrientation.PORTRAIT)
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                else
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
    }
    
    void loadPage(String url)
    {
        if(webView != null && url != null)
        {
            Logger.logInfo("PoiInfoActivity - loadPage: " + url);
            webView.loadUrl(url);
        }
    }
    
    @Override
    public void onUpdate()
    {
        finish();
    }
    
    void showAutorunPrompt(boolean upd)
    {
        ProgressBar progressBar = (ProgressBar)findViewById(ViewIds.poiInfo_progressBar);
        
        // INVISIBLE hides the progress bar but keeps its space, so the layout does not shift as
        // loading starts and stops.
        progressBar.setVisibility(upd ? View.VISIBLE : View.INVISIBLE);
    }
    
    public void onNavigateTo(final View v)
    {
        // Navigation is started before the screen closes.
        NaviManager.startNavigation(navigationTarget);
        finish();
    }

    public void onBackClick(View v)
    {
        // Back steps through the web view's history first and closes the screen only when there is
        // no history left.
        if(webView != null && webView.canGoBack())
            webView.goBack();
        else
            finish();
    }
    
    public void onClose(View v)
    {
        finish();
    }
}
