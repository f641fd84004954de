/*
 * Turns an ads URL template into a concrete URL by replacing fixed brace-delimited keys. The
 * values are the platform, session token, login, nick, language, a stored boolean preference, an
 * account id and the app version. Values are captured when the builder is constructed, so build
 * reflects the state at that moment. build rewrites the url field, so a second call returns the
 * same string.
 */
package pl.lorletix.yanosik.mobi.android.common.ads;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.AppInfo;
import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class AdsUrlBuilder {

    private List<UrlPlaceholder> placeholders = new ArrayList<UrlPlaceholder>();
    private String url;
    private String result = "http://portal.example";

    public AdsUrlBuilder(String urlAds) {
        url = urlAds;
        addPlaceholders();
    }

    private void addPlaceholders() {
        placeholders.add(new UrlPlaceholder("{platform}", "1"));
        // The leading empty string forces string concatenation, so id 42 and start time 1700 give
        // "421700" rather than their sum.
        placeholders.add(new UrlPlaceholder("{token}", "" + ActivationState.currentActivationId + ClientInfoRequest.startTimeSeconds));
        placeholders.add(new UrlPlaceholder("{login}", Uri.encode(ActivationState.currentLogin)));
        placeholders.add(new UrlPlaceholder("{nick}", Uri.encode(ActivationState.currentNick.toLowerCase(Locale.getDefault()))));
        placeholders.add(new UrlPlaceholder("{lang}", LanguageManager.getLanguage2()));
        placeholders.add(new UrlPlaceholder("{orlen}", String.valueOf(PreferenceStore.getBoolean(PreferenceKey.USER_ORLEN))));
        placeholders.add(new UrlPlaceholder("{id_creandi}", "" + ActivationState.currentCreandiId));
        placeholders.add(new UrlPlaceholder("{app_version}", "" + AppInfo.versionCode));
    }

    public String build() {
        try {
            Logger.logInfo("Ads Service inputUrl -> " + this.url);
            for (UrlPlaceholder placeholder : placeholders) {
                // String.replace swaps every occurrence, and each pass works on the previous
                // pass's output; keys absent from the template are left alone.
                this.result = this.url.replace(placeholder.key, placeholder.value);
                this.url = this.result;
            }
            // the built url carries the login token, so it is not logged
            Logger.logInfo("AdsUrl output built");
            return this.result;
        } catch (Exception e) {
            // On an exception the partly substituted url is returned.
            return url;
        }
    }
}
