/*
 * Base activity that ties each screen of the app to a shared startup and shutdown flow. onCreate
 * applies the locale and window settings and registers two local broadcast receivers, and
 * onDestroy unregisters them. When the activity is the task root, onResume walks the StartupChecks
 * in a fixed order and opens the first required setup screen for a result. If no check fires, it
 * initializes the application once, guarded by the static initialized flag. onActivityResult
 * routes results by request code, and a cancelled setup or close screen ends in closeApplication,
 * while onStart and onStop keep a static count of started activities.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.registry.modules.StartupChecks;
import pl.lorletix.yanosik.mobi.android.common.config.sources.TrafficSource;
import pl.lorletix.yanosik.mobi.android.common.ui.dialogs.MessageDialog;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenMetrics;
import pl.lorletix.yanosik.mobi.android.common.util.StorageUtils;
import pl.lorletix.yanosik.mobi.android.common.util.notification.NotificationHelper;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

public abstract class AppActivity extends Activity {

    /**
     * Static and shared by all subclasses: onStart adds one and onStop subtracts one, so it counts
     * started but not yet stopped instances, unless resetActivityCount zeroes it.
     */
    private static int activityCount = 0;
    /**
     * Set when a setup screen is launched for a result and cleared by any returning result; while
     * true, onResume and onPause skip their resume and pause log lines.
     */
    protected boolean lockInitialization;
    /**
     * Set only by closeApplication; it keeps onResume from initializing the application again on
     * this instance.
     */
    private boolean applicationClosed = false;
    /**
     * Set to true whenever the close screen returns, whatever its result code.
     */
    protected boolean closeRequested = false;
    /**
     * Static, so shared across all instances: onResume sets it after initializing the application,
     * and it is cleared when the application is uninitialized in onResume's location-services
     * branch or in closeApplication.
     */
    protected static boolean initialized;
    /**
     * Never set in this class; while it is false, both onCreate and onResume reapply the
     * orientation.
     */
    protected boolean firstRunDone = false;
    /**
     * Each instance creates its own receivers holding a reference to it; onCreate registers them
     * with LocalBroadcastManager, so only broadcasts sent through that manager reach them.
     */
    private BroadcastReceiver blReceiver = new ActivityBroadcastReceiver(this);
    private BroadcastReceiver closeAppReceiver = new AppCloseReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is applied and the shutdown flag cleared before super.onCreate, so an
        // activity created after a shutdown starts with the app marked as running.
        LanguageManager.getInstance();
        LanguageManager.applyLocale(this);
        YanosikApplication.isShutDown = false;
        super.onCreate(savedInstanceState);
        Logger.logInfo("AppActivity - onCreate");
        YanosikApplication app = (YanosikApplication) getApplication();
        // initializeBase runs on every creation, then APP_CAN_INITIALIZE is set true; onDestroy is
        // where it is set back to false.
        app.initializeBase();
        PreferenceStore.putBoolean(PreferenceKey.APP_CAN_INITIALIZE, true);
        ScreenMetrics.init(this);
        ActivityUtils.applyVolumeControl(this);
        ActivityUtils.applyWindowFlags(this);

        if (!firstRunDone) {
            ActivityUtils.applyOrientation(this);
        }

        // When the launcher sends MAIN/LAUNCHER to a task that already has activities, this
        // instance is not the root, and finishing it returns the user to the existing task instead
        // of stacking a second copy.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
            }
        }

        // Registration still runs after finish() above, because finish does not return early;
        // onDestroy unregisters both receivers, so the two stay paired.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(blReceiver, new IntentFilter("bl_rec"));
        broadcastManager.registerReceiver(closeAppReceiver, new IntentFilter("CLOSE_APP"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.logInfo("AppActivity - onDestroy: " + lockInitialization + " | " + getClass().getSimpleName());
        LocalBroadcastManager.getInstance(this).unregisterReceiver(blReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeAppReceiver);
        // When APP_ACTIVITY_STARTED is false as any instance is destroyed, initialization is
        // disallowed and a close is attempted, but closeApplication acts only on the task root.
        if (!PreferenceStore.getBoolean(PreferenceKey.APP_ACTIVITY_STARTED)) {
            Logger.logInfo("AppActivity - onDestroy: app_activity_started = false");
            PreferenceStore.putBoolean(PreferenceKey.APP_CAN_INITIALIZE, false);
            closeApplication();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        ActivityUtils.applyVolumeControl(this);

        if (!firstRunDone) {
            ActivityUtils.applyOrientation(this);
        }

        ActivityUtils.applyScreenMode(this);

        // Only the task root runs the startup chain, and only the first check that is true acts.
        // For example, with the language chosen but no account, needsLanguageSelection is false
        // and needsAccount is true, so only the account screen opens. Each launched screen sets
        // lockInitialization, and the application is initialized only when no check fires.
        if (isTaskRoot()) {
            NotificationHelper.show();
            if (StartupChecks.needsLanguageSelection()) {
                showLanguageChooser(true);
            } else if (StartupChecks.needsAccount()) {
                showAccountActivity(true);
            } else if (StartupChecks.needsNick()) {
                showNickActivity(true);
            } else if (StartupChecks.needsStatusCheck()) {
                showRouteStatusActivity(true);
            } else if (StartupChecks.needsGpsCheck()) {
                showGpsStatusActivity(true);
            } else if (StartupChecks.needsAutorunPrompt()) {
                showAutorunPrompt(true);
            } else if (StartupChecks.hasLocationServicesError()) {
                // The dialog is shown and the application uninitialized with the static flag
                // cleared, so a later resume without the error reaches the initializing branch
                // again.
                showLocationServicesError();
                YanosikApplication app = (YanosikApplication) getApplication();
                app.uninitialize();
                initialized = false;
            } else if (!initialized && !applicationClosed) {
                YanosikApplication app = (YanosikApplication) getApplication();
                app.initializeIfAllowed();
                initialized = true;
            }
        }
        Logger.logInfo("AppActivity - onResume - lockInitialization: " + lockInitialization + " | " + getClass().getSimpleName());
        // Marks the app as being in the foreground (onPause sets it back) and broadcasts the
        // close_all_view command.
        PreferenceStore.putBoolean(PreferenceKey.APP_BACKGROUND, false);
        sendWindowCommand("close_all_view");
        if (!lockInitialization) {
            logResume();
        }
    }

    /**
     * The dialog cannot be cancelled, so the back key does not dismiss it and its only button
     * hands control to DeveloperSettingsClickListener.
     */
    public void showLocationServicesError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(StringResources.services_error_message_location);
        builder.setTitle(StringResources.services_error_title);
        builder.setPositiveButton(StringResources.preferences, new DeveloperSettingsClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // APP_BACKGROUND is written on the main thread before AppBackgroundNotifier starts on a
        // new thread, which happens on every pause.
        PreferenceStore.putBoolean(PreferenceKey.APP_BACKGROUND, true);

        new Thread(new AppBackgroundNotifier(this)).start();
        if (!lockInitialization) {
            logPause();
        }
    }

    protected void logPause() {
        Logger.logWarning("AppActivity - pause: " + getClass().getSimpleName());
    }

    protected void logResume() {
        Logger.logWarning("AppActivity - resume: " + getClass().getSimpleName());
    }

    /**
     * Only the task root can close: it clears APP_ACTIVITY_STARTED, uninitializes the application,
     * resets the static flag, marks this instance closed and finishes it. On any other instance
     * the call does nothing.
     */
    protected void closeApplication() {
        if (isTaskRoot()) {
            PreferenceStore.putBoolean(PreferenceKey.APP_ACTIVITY_STARTED, false);
            Logger.logInfo("AppActivity - closeApplication");
            YanosikApplication app = (YanosikApplication) getApplication();
            app.uninitialize();
            initialized = false;
            applicationClosed = true;
            finish();
        }
    }

    protected void openMainScreen() {
        Intent intent = new Intent(this, AppRegistry.getMainActivityClass());
        intent.putExtra("user_opened", true);
        startActivity(intent);
    }

    /**
     * The result returns with code 952612 and is handled by onAutorunResult.
     */
    private void showAutorunPrompt(boolean lockInitialization) {
        Logger.logInfo("AppActivity - showFirstAutorunPrompt: " + AutorunPromptActivity.class + " lockInitialization: " + lockInitialization);
        this.lockInitialization = lockInitialization;
        startActivityForResult(new Intent(this, AutorunPromptActivity.class), 952612);
    }

    /**
     * Unlike the other launchers, this one leaves the lockInitialization field unchanged; its
     * parameter is only logged. Code 2456 routes the result to onCloseResult.
     */
    protected void showCloseActivity(boolean lockInitialization) {
        Logger.logInfo("AppActivity - showCloseActivity: " + CloseActivity.class + " lockInitialization: " + lockInitialization);
        startActivityForResult(new Intent(this, CloseActivity.class), 2456);
    }

    /**
     * The screen class comes from AppRegistry.getCameraSource(), and code 6332 routes its result
     * to onLanguageResult.
     */
    private void showLanguageChooser(boolean lockInitialization) {
        Logger.logInfo("AppActivity - showLanguageChoserActivity: " + AppRegistry.getCameraSource().getActivityClass() + " lockInitialization: " + lockInitialization);
        this.lockInitialization = lockInitialization;
        startActivityForResult(new Intent(this, AppRegistry.getCameraSource().getActivityClass()), 6332);
    }

    /**
     * This screen shares code 6332 with the language chooser, so its result is also handled by
     * onLanguageResult.
     */
    private void showAccountActivity(boolean lockInitialization) {
        Logger.logInfo("AppActivity - showAccountActivity: " + AppRegistry.getAlertSource().getActivityClass() + " lockInitialization: " + lockInitialization);
        this.lockInitialization = lockInitialization;
        startActivityForResult(new Intent(this, AppRegistry.getAlertSource().getActivityClass()), 6332);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing clazz instance in the task and clears the
     * activities above it. Code 1291 is the same one showRouteStatusActivity uses, so
     * onStatusResult handles both.
     */
    public void showStatusActivity(Class<?> clazz) {
        Logger.logInfo("AppActivity - showStatusActivity: " + clazz + " lockInitialization: " + lockInitialization);
        Intent intent = new Intent(this, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 1291);
    }

    /**
     * Code 74791 routes the result to onNickResult.
     */
    private void showNickActivity(boolean lockInitialization) {
        Logger.logInfo("AppActivity - showNickActivity: " + AppRegistry.getLocationSource().getActivityClass() + " lockInitialization: " + lockInitialization);
        this.lockInitialization = lockInitialization;
        startActivityForResult(new Intent(this, AppRegistry.getLocationSource().getActivityClass()), 74791);
    }

    /**
     * The screen class comes from AppRegistry.getGpsSource(), and its result goes to
     * onStatusResult through code 1291.
     */
    private void showRouteStatusActivity(boolean lockInitialization) {
        Logger.logInfo("AppActivity - showStatusActivity: " + AppRegistry.getGpsSource().getActivityClass() + " lockInitialization: " + lockInitialization);
        this.lockInitialization = lockInitialization;
        startActivityForResult(new Intent(this, AppRegistry.getGpsSource().getActivityClass()), 1291);
    }

    /**
     * Code 9526 routes the result to onGpsResult.
     */
    private void showGpsStatusActivity(boolean lockInitialization) {
        Logger.logInfo("AppActivity - showGpsStatusActivity: " + GpsStatusActivity.class + " lockInitialization: " + lockInitialization);
        this.lockInitialization = lockInitialization;
        startActivityForResult(new Intent(this, GpsStatusActivity.class), 9526);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result unlocks initialization before dispatch, so the next onResume logs
        // again and can rerun the startup chain; unknown request codes are otherwise ignored.
        lockInitialization = false;
        Logger.logInfo("Request Code: " + requestCode + " ResultCode: " + resultCode);
        if (requestCode == 6332) {
            onLanguageResult(resultCode, data);
        } else if (requestCode == 74791) {
            onNickResult(resultCode, data);
        } else if (requestCode == 2456) {
            onCloseResult(resultCode, data);
        } else if (requestCode == 1291) {
            onStatusResult(resultCode, data);
        } else if (requestCode == 9526) {
            onGpsResult(resultCode, data);
        } else if (requestCode == 952612) {
            onAutorunResult(resultCode, data);
        }
    }

    /**
     * A cancelled setup screen closes the app, and any other result changes nothing here, leaving
     * the next onResume to rerun the checks; the nick, status, GPS and autorun handlers below
     * follow the same rule.
     */
    private void onLanguageResult(int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            closeApplication();
        }
    }

    private void onNickResult(int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            closeApplication();
        }
    }

    private void onStatusResult(int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            closeApplication();
        }
    }

    private void onGpsResult(int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            closeApplication();
        }
    }

    private void onAutorunResult(int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            closeApplication();
        }
    }

    private void onCloseResult(int resultCode, Intent data) {
        // RESULT_OK with ACTION_BACKGROUND sends a HOME intent, which moves the app to the
        // background without closing it. Any other action opens the default screen. A cancel
        // closes the app.
        closeRequested = true;
        if (resultCode == RESULT_OK) {
            // A missing extra defaults to ACTION_NOTHING, which takes the default-screen branch.
            int action = data.getIntExtra(CloseActivity.EXTRA_NEXT_ACTION, CloseActivity.ACTION_NOTHING);
            if (action == CloseActivity.ACTION_BACKGROUND) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            } else {
                Intent intent = null;
                // APP_DEFAULT_SCREEN picks the screen: 0 main, 1 settings, 2 map. For example, a
                // stored 2 opens the map activity and makes it the notification's target class.
                int defaultScreen = PreferenceStore.getInt(PreferenceKey.APP_DEFAULT_SCREEN);
                switch (defaultScreen) {
                    case 0:
                        intent = new Intent(this, AppRegistry.getMainActivityClass());
                        NotificationHelper.activityClass = AppRegistry.getMainActivityClass();
                        break;
                    case 1:
                        intent = new Intent(this, AppRegistry.getSettingsActivityClass());
                        NotificationHelper.activityClass = AppRegistry.getSettingsActivityClass();
                        break;
                    case 2:
                        intent = new Intent(this, AppRegistry.getMapActivityClass());
                        NotificationHelper.activityClass = AppRegistry.getMapActivityClass();
                        break;
                }
                // Setting APP_ACTIVITY_STARTED means a later onDestroy will not close the
                // application.
                PreferenceStore.putBoolean(PreferenceKey.APP_ACTIVITY_STARTED, true);
                startActivity(intent);
            }
        } else {
            Logger.logInfo("AppActivity - onCloseActivityResult - RESULT_CANCELED - close application");
            closeApplication();
        }
    }

    @Override
    public void onBackPressed() {
        // On the task root, back closes the app directly when there is no traffic source or it
        // skips the close dialog; otherwise CloseActivity asks first and onCloseResult acts on the
        // answer. Other activities simply go back.
        if (isTaskRoot()) {
            TrafficSource trafficSource = AppRegistry.getTrafficSource();
            if (trafficSource == null || trafficSource.skipsCloseDialog()) {
                super.onBackPressed();
                closeApplication();
            } else {
                showCloseActivity(false);
            }
        } else {
            super.onBackPressed();
        }

    }

    /**
     * The map screen opens only when external storage is mounted; otherwise a message dialog
     * titled with the app name explains why. lockInitialization is stored in either case.
     */
    protected void openWhenStorageReady(boolean lockInitialization) {
        this.lockInitialization = lockInitialization;
        if (StorageUtils.isExternalStorageMounted()) {
            startActivity(new Intent(this, AppRegistry.getMapActivityClass()));
            ActivityUtils.transitionSlideInRight(this);
        } else {
            String appName = getString(StringResources.app_name);
            String sdNotAvaible = getString(StringResources.sd_is_not_avaible);
            new MessageDialog(this, sdNotAvaible, appName).show(2, 0);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        activityCount--;
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityCount++;
    }

    public static int getActivityCount() {
        return activityCount;
    }

    /**
     * Sets the static counter to zero whatever number of instances are currently started.
     */
    public static void resetActivityCount() {
        activityCount = 0;
    }

    /**
     * The broadcast goes through the application context's sendBroadcast, not
     * LocalBroadcastManager, and the command name travels in the command extra.
     */
    public void sendWindowCommand(String command_name) {
        Intent intent = new Intent("WINDOW_MANAGER_DRAW");
        intent.putExtra("command", command_name);
        getApplicationContext().sendBroadcast(intent);
    }

}
