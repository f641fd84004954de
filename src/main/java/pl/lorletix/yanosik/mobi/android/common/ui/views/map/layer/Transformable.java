/*
 * Declares setters for how a map element is shown and placed: alpha, mode, size, bounds, enabled
 * flag, scale, offset, viewport, pivot, translation, X and Y rotation, zoom and tilt. It also
 * declares restore() and reset(), whose effect is left to implementations.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.layer;

import android.graphics.RectF;

public interface Transformable {
    void setAlpha(float alpha);

    void setMode(int mode);

    void setSize(int width, int height);

    void setBounds(RectF bounds);

    void setEnabled(boolean enabled);

    void restore();

    void setScale(float scale);

    void setOffset(int x, int y);

    void setViewport(RectF viewport);

    void setPivotX(float pivotX);

    void setPivotY(float pivotY);

    void setTranslateX(float translateX);

    void setTranslateY(float translateY);

    void setRotationX(float rotationX);

    void setRotationY(float rotationY);

    void setZoom(float zoomLevel);

    void setTilt(float rotationX);

    void reset();
}
