/*
 * Pairs a ZoomLevel2 value with its style set and precomputes the scale factors once. sceneSize is
 * 20 times the enum's scale and scale is 2 / sceneSize, so an enum scale of 0.5 gives sceneSize 10
 * and scale 0.2.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.MapStyleSet;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenMetrics;

public class ZoomLevel {

    private ZoomLevel2 zoom;

    private MapStyleSet projection;

    private float sceneSize;

    private float scale;

    private float horizontalScale;
    private float verticalScale;

    public ZoomLevel(ZoomLevel2 zoom, MapStyleSet projection) {
        this.zoom = zoom;
        this.projection = projection;

        sceneSize = 20f * this.zoom.getScale();
        scale = 2f / sceneSize;

        // Screen size is read only here. With height 1920, width 1080 and enum scale 1,
        // horizontalScale is about 1.11 and verticalScale is about 3.16, the enum scale times the
        // squared height-to-width ratio.
        horizontalScale = zoom.getScale() * (ScreenMetrics.getHeight() / ((float) ScreenMetrics.getWidth()) / 1.6f);
        verticalScale = horizontalScale * (ScreenMetrics.getHeight() / ((float)ScreenMetrics.getWidth()) * 1.6f);

        // toString reads the style, so the style set must not be null.
        Logger.logInfo(" - " + toString());
    }

    public float getSceneSize(){
        return sceneSize;
    }

    public float getScale(){
        return scale;
    }

    @Override
    public String toString() {
        return "Level: ekran="+zoom.getScale()+", scena="+sceneSize+", skala="+scale+", poziom="+ getProjection().getViewStyle().getStrokeWidth();
    }

    public ZoomLevel2 getZoom() {
        return zoom;
    }

    public MapStyleSet getProjection() {
        return projection;
    }

    public float getZoomFactor() {
        return zoom.getScale();
    }

    public float getVerticalScale() {
        return verticalScale;
    }

    public float getHorizontalScale() {
        return horizontalScale;
    }

}
