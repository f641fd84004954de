/*
 * Save-button handler for the track name dialog: it reads the typed name and, if one was given,
 * starts the track generator service for the chosen slot.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.track.geojson.TrackGeneratorService;

/**
 * Action of clicking on the save button in the dialog asking for the track name
 */
class SaveTrackClickListener implements DialogInterface.OnClickListener {

    final SaveTracksActivity activity;

    private final View dialogView;
    /**
     * Track id parsed from the tapped link path and passed in by saveTrack; it is sent to the
     * service as the slot extra.
     */
    private final int slot;

    SaveTrackClickListener(SaveTracksActivity activity, View dialogView, int slot) {
        this.activity = activity;
        this.dialogView = dialogView;
        this.slot = slot;
    }

    public void onClick(DialogInterface dialog, int which) {

        final View inputField = dialogView.findViewById(R.id.dialog_trackName);
        // Starts as empty, so a missing input field counts as no name and nothing is started.
        String name = "";

        if (inputField != null) {
            name = ((EditText) inputField).getText().toString();
        }

        // Only a non-empty name starts the service; for example, slot 42 with the name "Morning"
        // sends both values under the two extra keys below.
        if (!TextUtils.isEmpty(name)) {
            Intent intent = new Intent(activity, TrackGeneratorService.class);
            intent.putExtra("extra-id-slot", slot);
            intent.putExtra("extra-track-name", name);
            activity.startService(intent);
            dialog.dismiss();
        }
    }
}
