/*
 * Chrome client that copies the web view's load progress onto the track screen's progress bar.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 *  Updates the progress bar with the page loading progress
 */
class ProgressChromeClient extends WebChromeClient {

  final SaveTracksActivity activity;

  ProgressChromeClient(SaveTracksActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    // WebView reports progress from 0 to 100, so the bar's maximum must stay 100 for it to fill
    // completely.
    activity.progressBar.setProgress(newProgress);
  }
}
