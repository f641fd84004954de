/*
 * Shows one message in a web view, either by loading a URL or by rendering text into a raw HTML
 * template. Callers start the screen with show, which packs the title, text, URL and a MessageType
 * code into intent extras. onCreate reads them back and cuts the THANKS suffix from the text. It
 * then calls loadMessage and sets the title. Back presses step through the web view history before
 * closing the screen.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.ui.views.ExWebView;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.ResourceReader;

public class MessageActivity extends BasePreferenceActivity {
    ExWebView webView;
    ProgressBar progressBar;

    public static void show(Activity activity, String url, String title, String text) {
        show(activity, url, title, text, MessageType.NORMAL);
    }

    public static void show(Activity activity, String url, String title, String text, MessageType messageType) {
        Intent intent = new Intent(activity, MessageActivity.class);
        intent.putExtra("message_title", title);
        intent.putExtra("message_text", text);
        intent.putExtra("message_url", url);
        // The type travels as its integer code and is turned back with MessageType.fromCode in
        // onCreate, so both sides depend on the same code mapping.
        intent.putExtra("message_type", messageType.getCode());
        activity.startActivity(intent);
        ActivityUtils.transitionSlideInRight(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        webView = (ExWebView) findViewById(R.id.message_webView);
        progressBar = (ProgressBar) findViewById(R.id.message_progress);

        configureLayer();

        webView.setWebChromeClient(new WebProgressClient2(this));
        webView.setWebViewClient(new MessageWebViewClient(this));

        // Without extras there is nothing to show, so only the default title is set and the web
        // view is left empty.
        if (getIntent() == null || getIntent().getExtras() == null) {
            setTitle(R.string.message);
            return;
        }

        Bundle extras = getIntent().getExtras();
        String title = extras.getString("message_title");
        String text = extras.getString("message_text");
        String url = extras.getString("message_url");
        MessageType messageType = MessageType.fromCode(extras.getInt("message_type"));

        if (messageType == MessageType.THANKS) {
            // THANKS text has the form text#number#text#number. For example, 'Thank you#3#x#7'
            // gives group 1 'Thank you' and group 2 '3'. Only group 1 stays as the shown text, and
            // group 2 picks the PoiType. An icon resource of 0 means no extra button icon is set.
            // Text that does not match is shown whole.
            Pattern pattern = Pattern.compile("^(.*)#(\\d+)#(.*)#(\\d+)$");
            Matcher m = pattern.matcher(text);
            if (m.find()) {
                PoiType pt = PoiType.fromCode(Integer.parseInt(m.group(2)));
                int icon = pt.getIconResource();
                text = m.group(1);
                if (icon != 0) {
                    setExtraButtonIcon(getResources().getDrawable(icon), null);
                }
            }
        }

        Logger.logInfo("MessageActivity: " + title + ", " + text + ", " + url + ", " + messageType);

        loadMessage(title, text, url);
        setTitle(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void loadMessage(String title, String text, String url) {
        // A transparent background lets the layout behind show through the page.
        webView.setBackgroundColor(0x00000000);

        // A non-blank URL takes priority over the text, and the load is posted to the view's queue
        // instead of running here.
        if (url != null && !url.trim().equals("")) {
            webView.post(new UrlLoader(this,url));
            return;
        }

        if (text == null) text = "";
        // wrap plain text in a paragraph
        if (!text.contains("<p>")) text = "<p>" + text + "</p>";

        // The text replaces the [%text] marker in the raw template. For example, 'Hi' becomes
        // '<p>Hi</p>', text already holding '<p>' goes in unchanged, and null becomes an empty
        // paragraph.
        String textMessage = ResourceReader.readRawResource(this, R.raw.text_message)
                .replace("[%text]", text);

        webView.loadDataWithBaseURL(null, textMessage, "text/html", "utf-8", null);
    }

    @SuppressLint({"NewApi", "InlinedApi"})
    private void configureLayer() {
        // setLayerType exists only from API 11 (HONEYCOMB), so older devices skip it and keep the
        // default rendering.
        int sdk = android.os.Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.HONEYCOMB) return;
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onBackPressed() {
        // Pages followed inside the web view are walked back first; the activity closes only when
        // there is no history.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
