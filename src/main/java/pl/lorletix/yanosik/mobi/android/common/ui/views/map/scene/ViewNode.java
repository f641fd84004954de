/*
 * Places a mesh on the map relative to a MapState camera. Each frame it rotates the node's offset
 * into screen space and skips nodes beyond maxDistance or outside the view's bounds. It then
 * translates, rotates and scales the GL matrix before subclasses draw in drawContent.
 * updateTransform keeps screenX, screenY, scale and landscapeScale until draw clears
 * transformDirty, so they are computed once per draw. Without setView, only translation and user
 * scale apply.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene;

import javax.microedition.khronos.opengles.GL10;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.gl.MapState;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenOrientation;

public abstract class ViewNode extends Mesh {
    private boolean rotationEnabled = true;
    /**
     * -1 means face the camera; any other value is a fixed heading in degrees, used by
     * applyRotation.
     */
    private float rotationOffset = -1;

    private boolean scaleEnabled = true;
    private boolean fixedScale = false;

    protected MapState view;
    protected float screenX;
    protected float screenY;
    protected float offsetX;
    protected float offsetY;

    protected float scale = 1.0f;
    protected float userScale = 1.0f;
    protected boolean culled = false;
    private float landscapeScale = 1.0f;
    /**
     * Screen-space distance over which the depth scale grows by view.getYRotation(); see
     * updateTransform.
     */
    private float scaleDivisor = 15.0f;
    private float maxDistance = 1000;
    /**
     * True once updateTransform has computed this frame's values; draw sets it back to false.
     */
    protected boolean transformDirty = false;


    public abstract boolean isDrawable();
    public abstract void drawContent(GL10 gl);

    @Override
    public void draw(GL10 gl) {
        if (isDrawable() && isInView()) {
            gl.glPushMatrix();
            // GL applies these calls to vertices in reverse order, so the mesh is scaled first,
            // then rotated, then moved to its offset.
            gl.glTranslatef(offsetX, offsetY, 0);

            applyRotation(gl);
            applyScale(gl);
            applyLandscapeScale(gl);
            applyUserScale(gl);
            drawContent(gl);

            gl.glPopMatrix();
        }
        transformDirty = false;
    }

    // Rotates the node position into screen space and derives the distance-based scale
    protected void updateTransform() {
        if (transformDirty) return;

        float xPos = view.getXOffset() + offsetX;
        float yPos = view.getYOffset() + offsetY;

        double xRadians = Math.toRadians(view.getXRotation());
        screenX = (float) (xPos * Math.cos(xRadians) - yPos * Math.sin(xRadians));
        screenY = (float) (xPos * Math.sin(xRadians) + yPos * Math.cos(xRadians));

        // With offset (10,0), zero view offset and X rotation 90, screenX is about 0 and screenY
        // is 10; with divisor 15 and Y rotation 0.3, scale = 1 + 0.3*10/15 = 1.2.
        scale = screenY / scaleDivisor;
        scale = 1.0f + view.getYRotation() * scale;

        // Landscape enlarges by 1.55 unless fixedScale is set.
        if (!fixedScale && view.getOrientation() == ScreenOrientation.LANDSCAPE)
            landscapeScale = 1.55f;
        else landscapeScale = 1.0f;

        transformDirty = true;
    }

    protected boolean isInView() {
        // Culled nodes and nodes without a view always count as visible.
        if (culled || view == null) return true;
        updateTransform();

        // Nodes at or beyond maxDistance along screenY are hidden, then any point outside the
        // view's bounds.
        boolean inView = !(screenY >= maxDistance);

        if (inView && !view.getBounds().contains(screenX, screenY))
            inView = false;

        return inView;
    }

    protected void applyScale(GL10 gl) {
        if (!scaleEnabled || view == null) return;
        updateTransform();

        // Zoom and distance scale are applied together, so the net factor is zoom times scale.
        float fScale = view.getZoom();

        gl.glScalef(fScale, fScale, fScale);
        gl.glScalef(scale, scale, scale);
    }

    // Without a fixed offset the node faces the camera; otherwise it is flipped to stay readable and tilted around a matching axis
    protected void applyRotation(GL10 gl) {
        if (!rotationEnabled || view == null) return;

        if (rotationOffset == -1) {
            gl.glRotatef(-1.0f * view.getXRotation(), 0, 0, 1);
            gl.glRotatef(-1.0f * view.getZRotation(), -1, 0, 0);
        } else {
            // Heading relative to the view, pulled into range once for negative values. Offset 30
            // with X rotation 100 gives 130, which lies in (90,270), so the node is turned an
            // extra 180 degrees.
            float angle = (view.getXRotation() % 360.0f) + rotationOffset;

            if (angle < 0)
                angle += 360.0f;

            float fRotationOffset = rotationOffset;
            if (angle > 90 && angle < 270) {
                fRotationOffset += 180.0f;
            }

            gl.glRotatef(fRotationOffset, 0, 0, 1);

            // Folds the angle into 0..90 or 270..360; 130 becomes 310.
            if (angle > 90 && angle < 180) {
                angle += 180.0f;
            }
            else if (angle >= 180 && angle < 270) {
                angle -= 180.0f;
            }

            float transposeX;
            float transposeY;

            // The tilt axis blends X and Y by angle/90: 45 gives (-0.5, 0.5), and 0 gives (-1, 0)
            // because 90/0 is infinite in float arithmetic. The 310 case mirrors to 50 and gives
            // transposeY about -0.556 and transposeX about -0.444.
            if (angle >= 0 && angle <= 90) {
                transposeY = 1.0f / (90.0f / angle);
                transposeX = -1.0f + transposeY;
            } else if (angle >= 270 && angle <= 360) {
                angle = 360 - angle;
                if (angle < 0)
                    angle += 360;

                transposeY = -1.0f / (90.0f / angle);
                transposeX = -1.0f - transposeY;
            } else {
                transposeY = 0.0f;
                transposeX = 0.0f;
            }

            gl.glRotatef(-view.getZRotation(), transposeX, transposeY, 0);
        }
    }

    protected void applyLandscapeScale(GL10 gl) {
        // Does nothing without a view.
        if (view != null && view.getOrientation() == ScreenOrientation.LANDSCAPE) {
            updateTransform();
            gl.glScalef(landscapeScale, landscapeScale, landscapeScale);
        }
    }

    protected void applyUserScale(GL10 gl) {
        if (userScale != 1.0f)
            gl.glScalef(userScale, userScale, userScale);
    }

    /**
     * Leaves out view.getZoom(), unlike applyScale.
     */
    protected float getEffectiveScale() {
        updateTransform();
        return scale * userScale * landscapeScale;
    }

    public void setView(MapState view) {
        this.view = view;
    }

    protected void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    protected void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    protected void setScaleDivisor(float divisor) {
        scaleDivisor = divisor;
    }

    protected void setFixedScale(boolean fixed) {
        fixedScale = fixed;
    }

    public void setUserScale(float scale) {
        userScale = scale;
    }

    protected void setCulled(boolean culled) {
        this.culled = culled;
    }

    protected void setOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
    }

    /**
     * Zero is ignored and keeps the previous limit, 1000 by default.
     */
    public void setMaxDistance(float distance) {
        if (distance != 0.0f)
            maxDistance = distance;
    }
}
