/*
 * Base panel that inflates a given layout into itself and shows whether a sync is running. When
 * the layout is inflated it holds the progress area and the sync-name label. updateSyncState
 * copies the static SyncState into those views. start pushes the current state and then listens on
 * the local broadcast action "sync_receiver", so every such broadcast refreshes the panel. stop
 * unregisters the receiver, so each start needs a matching stop.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.services.sync.SyncState;

/**
 * Abstract; subclasses choose the layout through the constructor's resource id.
 */
public abstract class ControlPanel extends LinearLayout {

    // ========================================================================================================
    // ATTRIBUTES
    // ========================================================================================================
    private View progressLayout;
    private TextView syncNameView;

    // ========================================================================================================
    // OVERRIDDEN: LinearLayout
    // ========================================================================================================

    public ControlPanel(Context context, int layoutResId) {
        super(context);
        inflateLayout(layoutResId);
    }

    // ========================================================================================================
    // PRIVATE METHODS
    // ========================================================================================================

    private void inflateLayout(int layoutResId) {
        super.onFinishInflate();
        // Skipped in edit mode, leaving both view fields null. Otherwise the context must be an
        // Activity, or the cast throws ClassCastException.
        if (!isInEditMode()) {
            ((Activity) getContext()).getLayoutInflater().inflate(layoutResId, this);

            progressLayout = findViewById(R.id.controlPanel_progressLayout);
            syncNameView = (TextView) findViewById(R.id.controlPanel_syncName);
        }
    }

    // ========================================================================================================
    // PUBLIC METHODS
    // ========================================================================================================

    public void start() {
        // The state is set first so the panel is correct even before any broadcast arrives.
        updateSyncState();
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        registerReceiver(syncReceiver, "sync_receiver");
    }

    public void stop() {
        // Pairs with start; this receiver is passed to LocalBroadcastManager for removal.
        unregisterReceiver(syncReceiver);
    }

    protected void registerReceiver(BroadcastReceiver receiver, String action) {
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, new IntentFilter(action));
    }

    protected void unregisterReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    public void updateSyncState() {
        if (progressLayout != null) {
            String message;
            int progressVisibility;
            // The sync's active flag and message are read from static SyncState fields, not from
            // the broadcast intent.
            if (SyncState.active) {
                message = SyncState.message;
                progressVisibility = View.VISIBLE;
            } else {
                // When no sync is active the label is blanked and the progress area is GONE, so it
                // takes no layout space.
                message = "";
                progressVisibility = View.GONE;
            }
            progressLayout.setVisibility(progressVisibility);
            syncNameView.setText(message);
        }
    }

    // ========================================================================================================
    // CALLBACKS
    // ========================================================================================================

    private BroadcastReceiver syncReceiver = new BroadcastReceiver() {

        // The intent's contents are ignored; each broadcast only triggers a re-read of SyncState.
        @Override
        public void onReceive(Context context, Intent intent) {
            updateSyncState();
        }
    };
}
