/*
 * During apply the scale goes from its start value to twice that, while the tilt moves to the
 * target; for example, start scale 1 at fraction 0.5 gives 1.5. finish puts the scale back at its
 * start value and the tilt at the target.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.animation;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.gl.MapState;

/**
 * Zoom in: the view scales up twice and tilts to the new level's tilt; the scale returns to 1 at
 * the end, when the closer level is drawn.
 */
public class DeltaAnimation extends MapAnimation {

    private float tilt;

    public DeltaAnimation(float tilt) {
        this.tilt = tilt;
    }

    @Override
    public void apply(MapState state, float fraction) {
        state.setRotationX(interpolate(startZoom, startZoom * 2f, fraction));
        state.setPivotY(interpolate(startTilt, tilt, fraction));
    }

    @Override
    public void finish(MapState state) {
        // Overrides the base finish, which would leave the doubled scale.
        state.setRotationX(startZoom);
        state.setPivotY(tilt);
    }
}
