/*
 * Shows a web page of recorded tracks and lets the user save one under a name. onCreate loads the
 * URL from the intent. A tapped track link caught by SaveTracksWebViewClient calls saveTrack,
 * whose dialog passes the name and id to SaveTrackClickListener, which starts
 * TrackGeneratorService. While the screen is resumed, a local broadcast with the send-track action
 * makes SaveTrackReceiver reload the page. The helper classes read webView and progressBar
 * directly through package access.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ProgressBar;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.activitystats.ActivityStatsAlarms;
import pl.lorletix.yanosik.mobi.android.common.services.activitystats.ClickActivityType;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.ExWebView;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class SaveTracksActivity extends BasePreferenceActivity {

    /**
     * Obtained in onResume and used in onPause to unregister the same receiver, so it relies on
     * that call order.
     */
    private LocalBroadcastManager localBroadcastManager;
    ExWebView webView;
    ProgressBar progressBar;

    private BroadcastReceiver trackSavedReceiver = new SaveTrackReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_tracks);
        ActivityStatsAlarms.sendClickActivity(ClickActivityType.YANOSIK_24);

        webView = (ExWebView) findViewById(R.id.message_webView);
        progressBar = (ProgressBar) findViewById(R.id.message_progress);

        setSoftwareLayer();

        webView.setWebChromeClient(new ProgressChromeClient(SaveTracksActivity.this));
        webView.setWebViewClient(new SaveTracksWebViewClient(SaveTracksActivity.this));

        // With no extras nothing is loaded and the screen stays open; a missing or blank URL extra
        // makes loadPage finish the screen.
        if (getIntent() != null && getIntent().getExtras() != null) {
            final String url = getIntent().getExtras().getString("yanosik24_url");
            Logger.logInfo("SaveTracksActivity: " + url);
            loadPage(url);
        }

        setTitle(R.string.statistics_save_track);
    }

    @Override
    protected void onResume() {
        super.onResume();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(trackSavedReceiver, new IntentFilter("pl.lorletix.yanosik.mobi.android.SEND_TRACK"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        localBroadcastManager.unregisterReceiver(trackSavedReceiver);
    }

    private void loadPage(final String url) {
        webView.setBackgroundColor(0);

        // Whitespace-only URLs count as blank: "  " trims to an empty string and closes the
        // screen.
        if (url != null && !url.trim().equals("")) {

            // The load is posted to the view's message queue through LoadUrlRunnable, so it runs
            // after the current onCreate work instead of inside it.
            webView.post(new LoadUrlRunnable(SaveTracksActivity.this, url));

        } else {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and only leaves the screen once there is no earlier
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint({"NewApi", "InlinedApi"})
    private void setSoftwareLayer() {
        // setLayerType only exists from Honeycomb on, so older devices keep the default layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * The id comes from the track link path and reaches the save button listener as its slot.
     */
    void saveTrack(final int id) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View contentView = getLayoutInflater().inflate(R.layout.dialog_trackname, null, false);
        builder.setTitle(getString(R.string.dialog_save_track));
        builder.setView(contentView);
        builder.setPositiveButton(getString(R.string.dialog_save_track), new SaveTrackClickListener(SaveTracksActivity.this, contentView, id));
        builder.show();
    }

}
