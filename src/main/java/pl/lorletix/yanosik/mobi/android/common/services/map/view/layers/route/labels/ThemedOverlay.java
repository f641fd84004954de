/*
 * A scene node that draws one road-name label with the shared font renderer at a projected map
 * position. The label is tinted by the color layer's current RGBA and styled by a theme color.
 * Callers swap the label, color layer, theme and position through the protected setters, as
 * CollisionLayer does per marker, and then draw. The theme follows the map's day or night mode,
 * except that red and yellow are kept once set.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.labels;

import javax.microedition.khronos.opengles.GL10;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.AnimatedLayer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Renderer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.ViewNode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.text.font.render.FontRenderer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.text.font.render.MarkerColor;

/**
 * A point overlay which can be colored appropriately by the current theme in use
 */
public class ThemedOverlay extends ViewNode implements Renderer {

    /**
     * Written by setTheme and by render(MapMode), and read when the label is drawn and measured.
     */
    protected MarkerColor theme;

    private FontRenderer labelPainter;

    private RoadNameLabel roadLabel;

    private MapProjection projection;

    private AnimatedLayer viewport;

    protected boolean hidden;

    public ThemedOverlay(MapProjection projection, MapMode mode) {
        super();
        labelPainter = FontRenderer.getInstance();
        roadLabel = null;
        theme = MarkerColor.DARK;
        // Starts with no label, user scale 1 and a color layer built with -1. The DARK set just
        // above lets render(mode) inside init pick the day or night theme.
        init(projection, null, 1f, -1, mode);
    }

    private void init(MapProjection projection, RoadNameLabel roadLabel, float scale, int mode, MapMode theme) {
        this.projection = projection;
        this.roadLabel = roadLabel;
        viewport = new AnimatedLayer(mode);
        setUserScale(scale);
        setScaleEnabled(true);
        setFixedScale(false);
        setRotationEnabled(true);
        setScaleDivisor(5.0f);
        render(theme);
    }

    /**
     * For a null point this returns false and leaves the offset unchanged; otherwise the point's
     * longitude and latitude are projected to pixels and set as the node offset.
     */
    protected boolean setLocation(GeoPoint point) {
        if (point == null)
            return false;
        float x = projection.getPixelX(point.getLongitude());
        float y = projection.getPixelY(point.getLatitude());
        setOffset(x, y);
        return true;
    }

    protected void render(RoadNameLabel label) {
        this.roadLabel = label;
    }

    protected void setViewport(AnimatedLayer viewport) {
        this.viewport = viewport;
    }

    @Override
    public boolean isDrawable() {
        transformDirty = false;
        // Kind 0 marks a label whose parsing stopped on an unknown route, so such labels are never
        // drawn.
        return !hidden && labelPainter != null && roadLabel != null && roadLabel.getKind() != 0;
    }

    @Override
    public void drawContent(GL10 gl) {
        if (labelPainter == null)
            return;
        // Texturing and alpha blending are enabled for the glyphs and both are disabled again
        // afterwards, so later nodes start without them.
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        labelPainter.setColor(viewport.getRed(), viewport.getGreen(), viewport.getBlue(), viewport.getAlpha());
        // render with the texture
        labelPainter.drawLabel(roadLabel, 0, 0, theme);
        labelPainter.end();
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    public float measureWidth() {
        if (roadLabel == null || labelPainter == null)
            return 0;
        // Width comes from the label's text, which is its longest line as built by RoadNameLabel,
        // not from each line measured separately.
        return labelPainter.measureWidth(roadLabel.getText(), theme);
    }

    public float measureHeight() {
        if (roadLabel == null || labelPainter == null)
            return 0;
        // Height is one line height per kind, so a route row plus one name line (kind 2) is two
        // lines high.
        return labelPainter.getLineHeight() * roadLabel.getKind();
    }

    public void setTheme(MarkerColor theme) {
        this.theme = theme;
    }

    @Override
    public void render(MapMode theme) {
        // Red and yellow route themes are kept whatever the map mode; any other theme becomes DARK
        // in day mode and LIGHT in every other mode.
        if (this.theme == MarkerColor.RED || this.theme == MarkerColor.YELLOW)
            return;
        if (theme == MapMode.DAY_MODE)
            this.theme = MarkerColor.DARK;
        else
            this.theme = MarkerColor.LIGHT;

    }
}
