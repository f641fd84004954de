/*
 * WebView that appends an app marker to its user agent, enables JavaScript and installs an
 * ExWebViewClient bound to this view. handleUrl matches path segments such as sms, call, mail and
 * navi and turns them into Android intents or a navigation start. A few host patterns open the
 * registration list screen, a profile page or a new WebViewActivity. The return value says whether
 * the URL was taken over, navigationListener hears about started navigations, and newWindow
 * controls whether other URLs open in a separate screen.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.net.URLDecoder;

import pl.lorletix.yanosik.mobi.android.common.AppInfo;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.WebViewActivity;

public class ExWebView extends WebView {

    private UpdateListener navigationListener;

    private boolean newWindow = false;

    public ExWebView(final Context context) {
        super(context);
        init();
    }

    public ExWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {

        if (!isInEditMode()) {

            String userAgent = getSettings().getUserAgentString();
            // A versionCode of 42, for example, turns the agent into the default agent followed by
            // "/Android/42".
            String additionalUserAgent = "/Android/" + AppInfo.versionCode;
            getSettings().setUserAgentString(userAgent + additionalUserAgent);
            getSettings().setJavaScriptEnabled(true);

            this.setWebViewClient(new ExWebViewClient(this));
        }
    }

    public boolean handleUrl(final WebView view, final String url) {

        boolean handled = false;

        // Checks run in order and the first match wins, so a URL containing both /sms/ and /call/
        // is treated as SMS. For example, .../sms/123/Hello%20there gives phone 123 and body
        // "Hello there".
        if (url.contains("/sms/")) {
            String[] tokens = url.split("/");
            int index = 0;
            for (int i = 0; i < tokens.length; i++) {
                if (tokens[i].equalsIgnoreCase("sms")) {
                    index = i;
                    break;
                }
            }
            // The pre-increment moves index forward, so each following segment is read in order
            // and a missing one becomes null.
            String phone = (index + 1 < tokens.length) ? tokens[++index] : null;
            String message = (index + 1 < tokens.length) ? decodeToken(tokens[++index]) : null;

            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("sms:" + phone));
            if (message != null) sendIntent.putExtra("sms_body", message);
            try {
                getContext().startActivity(sendIntent);
            } catch (ActivityNotFoundException ignored) {
            }
            // The URL counts as handled even when no app takes the intent, because the exception
            // is swallowed.
            return true;
        } else if (url.contains("/call/")) {
            String[] tokens = url.split("/");
            int index = 0;
            for (int i = 0; i < tokens.length; i++) {
                if (tokens[i].equalsIgnoreCase("call")) {
                    index = i;
                    break;
                }
            }
            String phone = (index + 1 < tokens.length) ? tokens[++index] : null;

            // ACTION_DIAL only opens the dialer with the number filled in; with no number segment
            // the dialer opens empty.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            if (phone != null) {
                callIntent.setData(Uri.parse("tel:" + phone));
            }
            try {
                getContext().startActivity(callIntent);
            } catch (ActivityNotFoundException ignored) {
            } catch (SecurityException ignored) {
            }
            return true;
        } else if (url.contains("/mail/")) {
            String[] tokens = url.split("/");
            int index = 0;
            for (int i = 0; i < tokens.length; i++) {
                if (tokens[i].equalsIgnoreCase("mail")) {
                    index = i;
                    break;
                }
            }
            // Up to three segments after mail are read as recipient, subject and body, each
            // URL-decoded; a missing one leaves its extra unset.
            String to = (index + 1 < tokens.length) ? decodeToken(tokens[++index]) : null;
            String subject = (index + 1 < tokens.length) ? decodeToken(tokens[++index]) : null;
            String text = (index + 1 < tokens.length) ? decodeToken(tokens[++index]) : null;

            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("plain/text");
            if (to != null) emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
            if (subject != null) emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            if (text != null) emailIntent.putExtra(Intent.EXTRA_TEXT, text);
            try {
                getContext().startActivity(emailIntent);
            } catch (ActivityNotFoundException ignored) {
            }
            return true;
        } else if (url.contains("/navi/")) {
            String[] tokens = url.split("/");
            int index = 0;
            for (int i = 0; i < tokens.length; i++) {
                if (tokens[i].equalsIgnoreCase("navi")) {
                    index = i;
                    break;
                }
            }
            // Needs two segments after navi; with fewer, nothing happens but the URL is still
            // reported as handled.
            if (index + 2 < tokens.length) {
                double lat;
                double lng;
                try {
                    lat = Double.parseDouble(tokens[index + 1]);
                    lng = Double.parseDouble(tokens[index + 2]);
                } catch (NumberFormatException e) {
                    Logger.logException(e);
                    // Unparseable coordinates return false, so the URL is not taken over.
                    return handled;
                }

                Logger.logInfo("navi: " + lat + ", " + lng);

                // A zero in either coordinate skips both the navigation and the listener, e.g.
                // /navi/0/21.0 does nothing.
                if (lat != 0.0 && lng != 0.0) {
                    NaviManager.startNavigation(new Coordinates(lat, lng));
                    if (navigationListener != null) {
                        navigationListener.onUpdate();
                    }
                }
            }
            return true;
        } else if (url.contains("service-portal.example") && url.contains("/registration/")) {
            // With no list activity registered, this branch falls through to false.
            if (AppRegistry.getListActivityClass() != null) {
                Intent intent = new Intent(getContext(), AppRegistry.getListActivityClass());
                intent.putExtra(AppRegistry.getPackageKey(), true);
                getContext().startActivity(intent);
                handled = true;
            }
        } else if (url.contains("facebook.com") && url.contains("id=")) {
            // Everything after the first "id=" up to any later "id=" becomes the profile id, e.g.
            // "?id=123&x=1" gives "123&x=1".
            String id = url.split("id=")[1];

            Intent intent;
            try {
                // getPackageInfo throws when the package is not installed, which selects the web
                // profile URL instead; the app link is used only when the package is present.
                getContext().getPackageManager().getPackageInfo("com.facebook.katana", 0);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/" + id));
            } catch (Exception e) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com/" + id));
            }
            getContext().startActivity(intent);
            handled = true;
        } else if (!url.contains("carpool-portal.example/users/view")) {
            if (isNewWindow()) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", url);
                getContext().startActivity(intent);
                handled = true;
            }
        }

        return handled;
    }

    private static String decodeToken(final String token) {
        try {
            // Decodes %XX escapes, and '+' as a space, using the platform default charset, e.g.
            // "Hello%20there" becomes "Hello there". A malformed escape such as "%zz" keeps the
            // raw token.
            return URLDecoder.decode(token);
        } catch (IllegalArgumentException e) {
            return token;
        }
    }

    public boolean isNewWindow() {
        return newWindow;
    }

    public void setNewWindow(final boolean newWindow) {
        this.newWindow = newWindow;
    }

    public void setNavigationListener(final UpdateListener navigationListener) {
        this.navigationListener = navigationListener;
    }
}
