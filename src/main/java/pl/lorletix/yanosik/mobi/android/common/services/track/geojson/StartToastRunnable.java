/*
 * Shows a long toast with the start-generating string through the service held by its
 * GenerateTrackTask; the task posts it to the main looper before it loads any samples.
 */
package pl.lorletix.yanosik.mobi.android.common.services.track.geojson;

import android.widget.Toast;

import pl.lorletix.yanosik.mobi.android.resources.StringResources;

class StartToastRunnable implements Runnable {
    final GenerateTrackTask task;

    StartToastRunnable(GenerateTrackTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(
                task.service.getApplicationContext(),
                task.service.getString(StringResources.track_service_start_generate),
                Toast.LENGTH_LONG
        ).show();
    }
}
