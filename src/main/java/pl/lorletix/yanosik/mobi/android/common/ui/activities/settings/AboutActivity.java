/*
 * Screen that shows the app version and offers links to the changelog, licence rules, website and
 * a support email. onCreate fills the version labels from AppInfo and hides the changelog entry
 * when the sensor source disables it. Each link is a public method taking a View. The changelog
 * and website handlers open WebInfoActivity and then call openHome. The website and email handlers
 * catch and log any exception.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.AppInfo;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class AboutActivity extends BasePreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layouts.activity_about);
        setTitle(StringResources.menu_about);

        int versionCode = AppInfo.versionCode;
        String versionName = AppInfo.versionName;
        String version = getString(StringResources.version);
        // Formats name, code and the constant 13 with a trailing space; for versionName "2.1" and
        // versionCode 40 this gives "v.2.1.40.13 ".
        String versionFullName = String.format("v.%s.%s.%s ", versionName, versionCode, 13);

        ((TextView) findViewById(ViewIds.about_version)).setText(new StringBuilder(version).append(" ").append(versionName));
        ((TextView) findViewById(ViewIds.about_versionFullName)).setText(versionFullName);

        // When the changelog is disabled, its entry is hidden and its parent LinearLayout is given
        // match-parent width and height with a layout weight of 3, replacing its previous params.
        if (AppRegistry.getSensorSource().isChangelogDisabled()) {
            findViewById(ViewIds.about_changeLog).setVisibility(View.GONE);
            ((LinearLayout) (findViewById(ViewIds.about_changeLog).getParent())).setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 3));
        }
    }

    public void onAboutClick(View v) {
    }

    public void onChangelogClick(View v) {
        Intent intent = new Intent(this, WebInfoActivity.class);
        // The title goes in as a string resource id rather than text, and the page is named as an
        // asset file rather than a URL.
        intent.putExtra("web_info_title", StringResources.yanosik_change_log);
        intent.putExtra("asset_page", "changelog_android.html");
        startActivity(intent);
        openHome();
    }

    public void onLicenceClick(View v) {
        AccountRulesHelper.open(this);
    }

    public void onWebSiteClick(View v) {
        try {
            Intent intent = new Intent(this, WebInfoActivity.class);
            intent.putExtra("web_info_title", StringResources.app_name);
            intent.putExtra("http_page", "http://" + getString(StringResources.yanosik_site));
            startActivity(intent);
            openHome();
        } catch (Exception e) {
            Logger.logException("AboutActivity - > about_page", e);
        }
    }

    public void onEmailClick(View v) {
        try {
            String address = getString(StringResources.yanosik_email_android);
            String subject = getString(StringResources.email_subject_android);
            // Appends the version in parentheses, so subject "Feedback" with versionName "2.1"
            // becomes "Feedback (2.1)".
            subject = new StringBuilder(subject).append(" (").append(AppInfo.versionName).append(")").toString();

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");
            // EXTRA_EMAIL takes an array of recipients, here holding the single support address.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // If no app handles ACTION_SEND, startActivity throws, and the catch below logs it
            // instead of letting the screen crash.
            startActivity(intent);

        } catch (Exception e) {
            Logger.logException("AboutActivity - about_page", e);
        }
    }
}
