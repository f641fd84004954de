/*
 * Hosts the main dashboard screen and connects its action bar buttons, search field and voice
 * input to a DashboardControl created in onCreate. Coordinates passed in the launch intent are
 * kept in pendingCoordinates and handed to NaviManager on the next onResume. The search field's
 * focus state, held in searchFocused, decides what the back key does. The control's receivers are
 * registered in onStart and released in onStop. When a camera source exists and LanguageManager
 * reports a saved change, onRestart relaunches the activity with its own intent.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.AppActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.DashboardSearchEditText;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenMetrics;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.statistics3.DistanceStatistics;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviManager;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public abstract class DashboardActivity extends AppActivity {

    private DashboardControl control;
    private DashboardSearchEditText searchEditText;
    /**
     * Package-private and cleared by onBackPressed. While true, the back key leaves the search
     * field instead of closing or leaving customizing.
     */
    boolean searchFocused = false;
    private boolean userOpened = false;
    /**
     * Set in onCreate from the intent extras and consumed once in onResume, which resets it to
     * null so navigation does not start again on later resumes.
     */
    private Coordinates pendingCoordinates = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_dashboard);
        ScreenMetrics.init(this);
        ((TextView) findViewById(ViewIds.actionbar_title)).setText("Yanosik");
        control = new DashboardControl(this);
        ((ImageButton) findViewById(ViewIds.btn_report)).setOnClickListener(new HomeButtonClickListener(this));
        ((ImageButton) findViewById(ViewIds.btn_navi)).setOnClickListener(new DefaultScreenClickListener(this));
        searchEditText = (DashboardSearchEditText) findViewById(ViewIds.et_search);
        searchEditText.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        searchEditText.setOnClickListener(new SearchClickListener(this));
        searchEditText.setOnVoiceInputListener(new RouteDestinationListener(this));
        searchEditText.setOnEditTextImeBackListener(new ImeBackListener(this));
        // The DashboardControl and search field listeners are set up before this point, so the
        // pending navigation handled in onResume can use them.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle params = getIntent().getExtras();
            double latitude = params.getDouble("LATITUDE");
            double longitude = params.getDouble("LONGITUDE");
            // Bundle.getDouble returns 0.0 for a missing key, so a coordinate of exactly 0 on
            // either axis is treated as absent. For example, latitude 52.2 with longitude 0 is
            // ignored.
            if (latitude != 0 && longitude != 0) {
                pendingCoordinates = new Coordinates(latitude, longitude);
                // Removing the extras means a later read of the same intent, such as the relaunch
                // in onRestart, does not queue navigation again.
                getIntent().removeExtra("LATITUDE");
                getIntent().removeExtra("LONGITUDE");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the presence of the extra matters here: setFinishOnClose(true) runs even if
        // user_opened is false. userOpened is only logged.
        if (getIntent().hasExtra("user_opened")) {
            userOpened = getIntent().getBooleanExtra("user_opened", false);
            Logger.logInfo("DashboardActivity - userOpened: " + userOpened);
            getControl().setFinishOnClose(true);
        } else {
            getControl().setFinishOnClose(false);
        }
        // Moves focus off the search field onto the focusable action bar on every resume.
        searchEditText.clearFocus();
        findViewById(ViewIds.actionbar).setFocusable(true);
        findViewById(ViewIds.actionbar).requestFocus();
        // Statistics are refreshed only after the STATISTICS_DOWNLOADED preference has been set.
        if (PreferenceStore.getBoolean(PreferenceKey.STATISTICS_DOWNLOADED))
            DistanceStatistics.updateStatistics();
        // Runs after the focus reset. pendingCoordinates is cleared only after startNavigation has
        // been called with it.
        if (pendingCoordinates != null) {
            openWhenStorageReady(true);
            NaviManager.startNavigation(pendingCoordinates);
            pendingCoordinates = null;
        }
    }

    /**
     * On SDK 11 and above this delegates to showLanguageChooser. Below that it switches visibility
     * directly. animate=false hides the action bar, shows the search list and disables the
     * widgets, while animate=true does the reverse.
     */
    public void showAutorunPrompt(boolean animate) {
        Logger.logInfo("DashboardActivity - showActionbar: " + animate);
        if (Build.VERSION.SDK_INT > 10) {
            showLanguageChooser(animate);
        } else {
            // API 10 and below: toggle visibility instead of animating
            final RelativeLayout actionbar = (RelativeLayout) findViewById(ViewIds.actionbar);
            final ListView list = (ListView) findViewById(ViewIds.lv_search);
            if (!animate) {
                actionbar.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(ViewIds.widgets)).setEnabled(false);
            } else {
                actionbar.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                ((LinearLayout) findViewById(ViewIds.widgets)).setEnabled(true);
            }
        }
    }

    /**
     * Switches between the search list view and the action bar view. It is called with true from
     * onBackPressed to bring the action bar back.
     */
    public void showLanguageChooser(boolean animate) {
        Logger.logInfo("DashboardActivity - showActionbar: " + animate);
        final RelativeLayout actionbar = (RelativeLayout) findViewById(ViewIds.actionbar);
        ScrollView container = (ScrollView) findViewById(ViewIds.sv_container);
        final ListView list = (ListView) findViewById(ViewIds.lv_search);
        // For the hiding case, it builds translationY targets of minus the actionbar's height for
        // both the action bar and the scroll container, and an alpha of 0 to 1 for the list, with
        // ShowListAnimationListener given the list. The widgets are disabled.
        if (!animate) {
            com.a.a.d slideAnim = new com.a.a.d();
            slideAnim.a(
                    com.a.a.q.a(actionbar, "translationY", new float[]{-actionbar.getHeight()}),
                    com.a.a.q.a(container, "translationY", new float[]{-actionbar.getHeight()}));
            slideAnim.c(300L).a();
            com.a.a.q alphaAnim = com.a.a.q.a(list, "alpha", new float[]{0f, 1f});
            alphaAnim.a(new ShowListAnimationListener(this, list));
            alphaAnim.e(300L);
            alphaAnim.b(200L);
            alphaAnim.a();
            ((LinearLayout) findViewById(ViewIds.widgets)).setEnabled(false);
        } else {
            // This reverses the hiding case: the list alpha goes from 1 to 0 with
            // HideListAnimationListener, translationY returns to 0 for the action bar and
            // container, and the widgets are enabled again.
            com.a.a.q alphaAnim = com.a.a.q.a(list, "alpha", new float[]{1f, 0f});
            alphaAnim.a(new HideListAnimationListener(this, list));
            alphaAnim.b(200L);
            alphaAnim.a();

            com.a.a.d slideAnim = new com.a.a.d();
            slideAnim.a(
                    com.a.a.q.a(actionbar, "translationY", new float[]{0f}),
                    com.a.a.q.a(container, "translationY", new float[]{0f}));
            slideAnim.b(200L);
            slideAnim.c(300L).a();
            ((LinearLayout) findViewById(ViewIds.widgets)).setEnabled(true);
        }
    }

    /**
     * Starts free-form speech recognition with the given prompt. Any exception is logged and
     * swallowed, such as when no activity handles ACTION_RECOGNIZE_SPEECH.
     */
    final void startVoiceInput(int requestCode, String prompt) {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
            startActivityForResult(intent, requestCode);
        } catch (Exception exc) {
            Logger.logException(exc);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10000 with RESULT_OK is handled. Every other result is left to the
        // superclass call above.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            final String text;
            ArrayList voiceResults = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the first recognition result is used. A missing or empty result list becomes an
            // empty string.
            if (voiceResults != null && voiceResults.size() > 0) {
                text = (String) voiceResults.get(0);
            } else {
                text = "";
            }
            // Blank or whitespace-only speech leaves the search field unchanged. Otherwise the
            // keyboard is kept visible, and the text is set with the cursor placed at its end.
            if (!text.trim().equals("")) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                searchEditText.setText(text);
                searchEditText.setSelection(searchEditText.getText().length());
            }
        }
    }

    @Override
    public void onBackPressed() {
        Logger.logInfo("DashboardActivity - onBackPressed()");
        // The checks run in priority order: leave search focus first, then stop widget customizing
        // and reload the widgets, and only then fall back to the default back behaviour.
        if (searchFocused) {
            searchFocused = false;
            searchEditText.clearFocus();
            findViewById(ViewIds.actionbar).requestFocus();
            showAutorunPrompt(true);
        } else if (control.isCustomizing()) {
            control.stopCustomizing();
            control.requestWidgets();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        // Paired with releaseResources in onStop, so receivers are registered only while the
        // activity is started.
        super.onStart();
        control.registerReceivers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        control.releaseResources();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A relaunch happens only when a camera source exists and LanguageManager.isSaved() is
        // true. The flags are reset first, so the relaunched instance does not restart again.
        if (AppRegistry.getCameraSource() != null) {
            LanguageManager.getInstance();
            if (LanguageManager.isSaved()) {
                LanguageManager.resetFlags();
                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // This finishes the activity and starts it again with the same intent, with
                // transitions overridden to 0 and FLAG_ACTIVITY_NO_ANIMATION set, so the relaunch
                // runs without animation.
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
            }
        }
    }

    public void onMenuClick(View view) {
        control.showMenu();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result;
        // The hardware menu key opens the same menu as onMenuClick and is consumed. Every other
        // key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            control.showMenu();
            result = true;
        } else {
            result = super.onKeyUp(keyCode, event);
        }
        return result;
    }

    protected DashboardControl getControl() {
        return control;
    }

    protected boolean isSearchFocused() {
        return searchFocused;
    }
}
