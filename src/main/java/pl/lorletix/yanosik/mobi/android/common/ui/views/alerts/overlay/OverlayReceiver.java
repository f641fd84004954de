/*
 * Lets broadcasts drive the overlay of the AlertOverlayService it was built with. It reads a
 * command under COMMAND_KEY and acts on the owner's window parameters, root layout and buttons.
 * Nothing happens once isShutDown is set. Most commands also depend on APP_BACKGROUND: the overlay
 * is shown or resized only while it is true, and closed only while it is false.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

/**
 * Receives broadcast commands controlling the system overlay - show, hide and changing window
 * parameters like width.
 */
public class OverlayReceiver extends BroadcastReceiver {
    final AlertOverlayService owner;

    public OverlayReceiver(AlertOverlayService owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!YanosikApplication.isShutDown) {
            String command = intent.getStringExtra(AlertOverlayService.COMMAND_KEY);

            // ADD_NOTIFY_ACTION skips showWindow when the overlay is already showing. The
            // notification variant always calls it, after setting NOTIFY_VIEW.
            if (command.equals(AlertOverlayService.ADD_NOTIFY_ACTION) && PreferenceStore.getBoolean(PreferenceKey.APP_BACKGROUND) && !AlertOverlayService.isShowing) {
                owner.showWindow();
            } else if (command.equals(AlertOverlayService.ADD_NOTIFY_NOTIFICATION_ACTION) && PreferenceStore.getBoolean(PreferenceKey.APP_BACKGROUND)) {
                PreferenceStore.putBoolean(PreferenceKey.NOTIFY_VIEW, true);
                owner.showWindow();
            } else if (command.equals(AlertOverlayService.CLOSE_ALL_VIEW_ACTION) && !PreferenceStore.getBoolean(PreferenceKey.APP_BACKGROUND)) {
                owner.removeAlerts();
                owner.hideWindow();
            } else if (command.equals("change_width_show") && AlertOverlayService.isShowing && PreferenceStore.getBoolean(PreferenceKey.APP_BACKGROUND)) {
                owner.windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                owner.windowManager.updateViewLayout(owner.rootLayout, owner.windowParams);
            } else if (command.equals("change_width_hide") && AlertOverlayService.isShowing && PreferenceStore.getBoolean(PreferenceKey.APP_BACKGROUND)) {
                // Width stays full while the top-right button is visible and wraps content
                // otherwise. A hidden alert view then forces wrap-content regardless, so the order
                // of the two checks matters.
                if (owner.topRightButton.getVisibility() == View.VISIBLE) {
                    owner.windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    owner.windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }

                if (owner.alertView.getVisibility() == View.GONE) {
                    owner.windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }

                owner.windowManager.updateViewLayout(owner.rootLayout, owner.windowParams);
            } else if (command.equals("invisible")) {
                owner.rootLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
}
