/*
 * Screen that shows one page in a web view, picked by intent extras, with a progress bar and, for
 * web pages, back and forward buttons. Loads are posted to the view as AssetPageLoader or
 * UrlPageLoader. WebPageClient and WebProgressClient call back into this activity to refresh the
 * buttons and the progress bar. Those helper classes read webView and progressBar directly, so
 * these fields stay package-private.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import pl.lorletix.yanosik.mobi.android.common.ui.views.ExWebView;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class WebInfoActivity extends BasePreferenceActivity {

	ExWebView webView;
	ProgressBar progressBar;
	private ImageButton prevButton;
	private ImageButton nextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_web_info);

		webView = (ExWebView) findViewById(ViewIds.webInfo_webView);
		progressBar = (ProgressBar) findViewById(ViewIds.webInfo_progress);
		prevButton = (ImageButton) findViewById(ViewIds.actionbar_prev);
		nextButton = (ImageButton) findViewById(ViewIds.actionbar_next);

		// A fully transparent background lets the layout behind the page show through.
		webView.setBackgroundColor(0x00000000);
		// Both buttons start disabled; updateNavigationButtons enables them once the history
		// allows.
		prevButton.setEnabled(false);
		nextButton.setEnabled(false);
		enableHardwareLayer();

		// Without extras, no page is loaded and the title stays as the layout set it.
		if ((getIntent() != null) && (getIntent().getExtras() != null)) {
			Bundle b = getIntent().getExtras();
			// A string resource id; 0 or a missing extra gives an empty title.
			int titleInt = b.getInt("web_info_title", 0);

			if (titleInt != 0) {
				setTitle(titleInt);
			} else {
				setTitle("");
			}

			String assetPage = b.getString("asset_page");
			String httpPage = b.getString("http_page");

			// An asset page wins over http_page and gets no navigation buttons. With neither extra
			// set, the default portal address is loaded.
			if (assetPage != null) {
				loadAssetPage(assetPage);
			} else if (httpPage != null) {
				loadHttpPage(httpPage);
				showNavigationButtons();
			} else {
				loadHttpPage("http://portal.example/");
				showNavigationButtons();
			}
		}

		// The loads above run only after onCreate returns, so these clients are in place before
		// any page starts.
		webView.setWebChromeClient(new WebProgressClient(this));
		webView.setWebViewClient(new WebPageClient(this));
	}

	private void showNavigationButtons() {
		prevButton.setVisibility(View.VISIBLE);
		nextButton.setVisibility(View.VISIBLE);

		prevButton.setOnClickListener(new PreviousPageClickListener(this));
		nextButton.setOnClickListener(new NextPageClickListener(this));
	}

	@SuppressLint({ "NewApi", "InlinedApi" })
	private void enableHardwareLayer() {
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	private void loadAssetPage(String assetPage) {
		webView.post(new AssetPageLoader(this, assetPage));
	}

	private void loadHttpPage(String httpPage) {
		webView.post(new UrlPageLoader(this, httpPage));
	}

	/**
	 * Called by WebPageClient at each page start and finish. Each button's icon and enabled state
	 * follow the view's history.
	 */
	final void updateNavigationButtons() {
		if (webView.canGoBack()) {
			prevButton.setImageResource(DrawableIds.ic_menu_back);
		} else {
			prevButton.setImageResource(DrawableIds.ic_menu_back_disabled);
		}
		if (webView.canGoForward()) {
			nextButton.setImageResource(DrawableIds.ic_menu_forward);
		} else {
			nextButton.setImageResource(DrawableIds.ic_menu_forward_disabled);
		}
		prevButton.setEnabled(webView.canGoBack());
		nextButton.setEnabled(webView.canGoForward());
	}

	@Override
	public void onBackPressed() {
		// Back first walks the web history. It leaves the screen, with the base class's return
		// slide, only when there is no earlier page.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

}
