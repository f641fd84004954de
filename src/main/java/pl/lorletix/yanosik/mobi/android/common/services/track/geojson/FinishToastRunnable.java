/*
 * Shows a long toast with the finish-generating string through the service held by its
 * GenerateTrackTask; the task posts it to the main looper once the track has been sent.
 */
package pl.lorletix.yanosik.mobi.android.common.services.track.geojson;

import android.widget.Toast;

import pl.lorletix.yanosik.mobi.android.resources.StringResources;

class FinishToastRunnable implements Runnable {
    final GenerateTrackTask task;

    FinishToastRunnable(GenerateTrackTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(
                task.service.getApplicationContext(),
                task.service.getString(StringResources.track_service_finish_generating),
                Toast.LENGTH_LONG
        ).show();
    }
}
