/*
 * Tilt-only animation: the tilt moves from its value at start to the given tilt when enabled, or
 * to 0 when not, and the scale is left alone. finish comes from the base class and applies
 * fraction 1, so it lands exactly on the target.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.animation;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.gl.MapState;

/**
 * Tilts the view to the given tilt when enabled, or back to flat when not.
 */
public class SpeedBoostAnimation extends MapAnimation {

    private boolean enabled;
    private float tilt;

    public SpeedBoostAnimation(boolean enabled, float tilt) {
        this.enabled = enabled;
        this.tilt = tilt;
    }

    @Override
    public void apply(MapState state, float fraction) {
        state.setPivotY(interpolate(startTilt, enabled ? tilt : 0f, fraction));
    }
}
