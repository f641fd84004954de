package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import pl.lorletix.yanosik.mobi.android.common.ui.views.ExWebView;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class WebViewActivity extends AppActivity {

	ExWebView webView;
	/**
	 * Always non-null once onCreate has run, before LoadUrlTask is posted.
	 */
	String url;
	ProgressBar progressBar;
	Button goBackButton;
	private Button closeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_webview);
		webView = (ExWebView)findViewById(ViewIds.webview_webview);
		goBackButton = (Button) findViewById(ViewIds.webView_goBackButton);
		closeButton = (Button) findViewById(ViewIds.webView_closeButton);
		// The go-back button starts hidden in every case.
		goBackButton.setVisibility(View.GONE);
		progressBar = (ProgressBar) findViewById(ViewIds.webview_progressbar);
        // On API 11+ the web view is rendered into a software layer.
		this.enableHardwareLayer();
		this.setButtonListeners();
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setWebViewClient(new WebViewClientImpl(this));
		
		
		Bundle params = getIntent().getExtras();
		if(params != null) {
			url = params.getString("url");
			
			if(url == null)
				url = "http://www.portal.example";
			else if(url.contains("http://") == false && url.contains("https://") == false)
				url = "http://" + url;
			
			// A false gobackVisible only keeps the button hidden; nothing here ever shows it.
			if(params.containsKey("gobackVisible") && params.getBoolean("gobackVisible") == false)
				goBackButton.setVisibility(View.GONE);
		} else {
			url = "http://www.portal.example";
		}
		// Posting defers the load until the view's message queue runs it, after onCreate returns.
		webView.post(new LoadUrlTask(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
    @SuppressLint({ "NewApi", "InlinedApi" })
	private void enableHardwareLayer() {
        // Below API 11 the layer type is left unchanged.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
	
	/**
	 * Both listeners get this activity so they can act on it.
	 */
	private void setButtonListeners() {
		goBackButton.setOnClickListener( new WebViewBackListener(this));
		closeButton.setOnClickListener( new WebViewCloseListener(this) );
	}
	
	@Override
	public void onBackPressed() {

		// Back goes through the web view's history first; only with no history left does the
		// default handling finish the activity.
		if(webView.canGoBack())
			webView.goBack();
		else
			super.onBackPressed();
	}
}
