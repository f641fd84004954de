/*
 * Web view client for the track screen that ties the progress bar's visibility to page loads and
 * turns taps on track links into a save dialog instead of navigation.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.MalformedURLException;
import java.net.URL;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Pokazuje pasek postępu po rozpoczęciu ładowania i ukrywa go po zakończeniu.
 * Przechwytuje wciśnięcia linków.
 */
class SaveTracksWebViewClient extends WebViewClient {

  final SaveTracksActivity activity;

  SaveTracksWebViewClient(SaveTracksActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    activity.progressBar.setVisibility(View.GONE);
    // Reset so the next load's progress starts from an empty bar.
    activity.progressBar.setProgress(0);
    super.onPageFinished(view, url);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    activity.progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    try {
      final URL uri = new URL(url);
      // A path such as "/track/42" splits into "", "track" and "42", so segment 1 is the keyword
      // and segment 2 the id; "/track/" yields only two segments and is not intercepted.
      final String[] pathSegments = uri.getPath().split("/");
      Logger.logInfo("Clicked url: " + uri);
      if ("tracks.example".equals(uri.getHost()) && pathSegments.length >= 3) {
        if ("track".equals(pathSegments[1])) {
          int id = Integer.parseInt(pathSegments[2]);
          Logger.logError("SaveTracksActivity => " + uri.getHost() + " => " + uri.getPath() + " : " + id);
          activity.saveTrack(id);
          // Returning true keeps the web view from navigating to the tapped link.
          return true;
        }
      }
    } catch (MalformedURLException e) {
      Logger.logException(e);
    } catch (NumberFormatException e) {
      Logger.logException(e);
    }
    // Other hosts or paths, a non-numeric id such as "/track/abc", or an unparsable URL all fall
    // back to the default handling after any exception is logged.
    return super.shouldOverrideUrlLoading(view, url);
  }
}
