/*
 * Base of the map animations. start records the current scale and tilt, apply is called with
 * growing fractions, and finish sets the end state. Subclasses read startZoom and startTilt, so
 * start must run before apply.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.animation;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.gl.MapState;

/**
 * A timed change of the map view: zoom scale (setRotationX) and tilt (setPivotY). The start values
 * are taken from the view when the animation starts.
 */
public abstract class MapAnimation {

    /**
     * The same length for every animation unless a subclass overrides getDuration.
     */
    public static final long DURATION = 300L;

    protected float startZoom;
    protected float startTilt;

    public void start(MapState state) {
        startZoom = state.getZoom();
        startTilt = state.getYRotation();
    }

    /**
     * @param fraction 0..1 of the duration.
     */
    public abstract void apply(MapState state, float fraction);

    /**
     * Leaves the view in its final state.
     */
    public void finish(MapState state) {
        apply(state, 1f);
    }

    public long getDuration() {
        return DURATION;
    }

    protected static float interpolate(float from, float to, float fraction) {
        // Linear; for example, from 2 to 4 at fraction 0.25 gives 2.5.
        return from + (to - from) * fraction;
    }
}
