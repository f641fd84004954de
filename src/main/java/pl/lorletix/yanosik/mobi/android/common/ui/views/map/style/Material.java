/*
 * Drives one MapAnimation at a time from the main looper. startAnimation records the start time,
 * starts the animation and posts step. step turns the elapsed time into a fraction of the
 * duration, applies it to the view state and asks the map view to prepare a frame, then reposts
 * itself every 16 ms. When the fraction reaches 1, finish applies the end state and notifies the
 * listener.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.style;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.animation.MapAnimation;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.gl.GlMapView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.layer.Releasable;

/**
 * Runs map animations on the view state of a GlMapView: steps the animation about 60 times a
 * second, asks for a frame after each step and calls the listener's release() at the end. A new
 * animation ends the running one first.
 */
public class Material {

    /**
     * About one frame at 60 Hz (1000 / 60 ≈ 16.7 ms).
     */
    private static final long FRAME_TIME = 16L;

    private final GlMapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Releasable animationListener;
    private MapAnimation current;
    private long startTime;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            MapAnimation animation = current;
            // finish clears current, so a step still queued after it does nothing.
            if (animation == null) {
                return;
            }
            // E.g. 120 ms into a 300 ms animation gives 0.4.
            float fraction = (SystemClock.uptimeMillis() - startTime) / (float) animation.getDuration();
            // Once time is up the animation is finished instead of being applied at a fraction
            // above 1, so the last state comes from finish.
            if (fraction >= 1f) {
                finish();
            } else {
                animation.apply(mapView.getView(), fraction);
                mapView.prepare();
                handler.postDelayed(this, FRAME_TIME);
            }
        }
    };

    public Material(GlMapView mapView) {
        this.mapView = mapView;
    }

    public void setAnimationListener(Releasable listener) {
        this.animationListener = listener;
    }

    public void startAnimation(MapAnimation animation) {
        if (current != null) {
            // The pending step is removed and the old animation is finished before the new one is
            // set, so two animations never post steps at once; the replaced animation's finish
            // runs, but the listener is not told.
            handler.removeCallbacks(step);
            current.finish(mapView.getView());
        }
        current = animation;
        startTime = SystemClock.uptimeMillis();
        animation.start(mapView.getView());
        handler.post(step);
    }

    private void finish() {
        MapAnimation animation = current;
        // current is cleared before finish is called, so a startAnimation made from the
        // animation's finish or from the listener does not end the new animation here.
        current = null;
        animation.finish(mapView.getView());
        mapView.prepare();
        if (animationListener != null) {
            animationListener.release();
        }
    }
}
