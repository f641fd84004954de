/*
 * Renders one OpenGL ES 1.x map frame, reading the shared state afresh each time the background
 * pass runs. It draws a gradient backdrop first, then the fill overlays, the outline scene and
 * layers, and finally the cursor marker. Each part is drawn under its own nested matrix built from
 * the state's rotation, offsets, scale and depth. The overlay and foreground passes only
 * initialise the font renderer with the GL context.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.gl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.AnimatedLayer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Offset2D;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.objects.CursorMarker;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.objects.GradientOverlay;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.text.font.render.FontRenderer;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenOrientation;

public class MapViewRenderer extends GlMapView {

	private CursorMarker cursorMarker;
	private AnimatedLayer animatedLayer;
	private GradientOverlay gradientOverlay;

	private Offset2D viewOffset = new Offset2D();
	private Offset2D cursorOffset = new Offset2D();
	private Offset2D overlayOffset = new Offset2D();

	/**
	 * Per-frame copies of state values. They are refreshed at the start of drawBackground and read
	 * only inside that method.
	 */
	private float scale, alpha, rotation, translateY, zoom, tilt;

	public MapViewRenderer(GLSurfaceView view, ScreenOrientation orientation) {
		super(view, orientation);
		this.cursorMarker = new CursorMarker(getView());
		this.animatedLayer = new AnimatedLayer();
		this.gradientOverlay = new GradientOverlay();
	}

	@Override
	public void drawOverlay(GL10 gl) {
		FontRenderer.init(gl);
	}

	@Override
	public void drawForeground(GL10 gl) {
		FontRenderer.init(gl);
	}

	@Override
	public void drawBackground(GL10 gl) {
		FontRenderer.init(gl);

		// The animated layer is given the current view height before it updates.
		animatedLayer.setHeight(getView().getViewHeight());
		animatedLayer.update(gl);

		// The view width and height go through setColors, and the gradient's two colors are passed
		// separately on the next line.
		gradientOverlay.setColors(getView().getViewWidth(), getView()
				.getViewHeight());
		gradientOverlay.setGradient(getView().getPrimaryColor(), getView().getSecondaryColor());

		viewOffset.x = getView().getXOffset();
		viewOffset.y = getView().getYOffset();

		cursorOffset.x = getView().getSavedX();
		cursorOffset.y = getView().getSavedY();

		overlayOffset.x = getView().getZOffset();
		overlayOffset.y = getView().getScaleZ();

		rotation = getView().getXRotation();
		translateY = getView().getDepth();

		zoom = getView().getZoom();
		tilt = getView().getTilt();
		alpha = getView().getAlpha();
		scale = getView().getScale();

		// Backdrop pass: moved 4 units back and tilted about the negative X axis by zRotation,
		// with no pan or scale. This keeps it fixed while the map moves.
		gl.glPushMatrix();
		gl.glTranslatef(0, translateY, -4f);
		gl.glRotatef(getView().getZRotation(), -1, 0, 0);

		gradientOverlay.draw(gl);

		gl.glPopMatrix();

		gl.glPushMatrix();
		// Main pass: the depth is scaled by zoom, so zoom 1 matches the backdrop's -4 and zoom 2
		// places the map at -8.
		gl.glTranslatef(0, translateY, -4f * zoom);
		gl.glRotatef(getView().getZRotation(), -1, 0, 0);

		// Inner push so the overlay's rotation, scale and saved offset are discarded before the
		// frame applies its own transform.
		gl.glPushMatrix();

		gl.glRotatef(rotation, 0, 0, 1);
		// Overlays use scale and the saved offsets. The frame below uses alpha as its scale factor
		// and the live offsets instead.
		gl.glScalef(scale, scale, scale);
		gl.glTranslatef(cursorOffset.x, cursorOffset.y, 0f);

		drawOverlays(gl);

		gl.glPopMatrix();

		gl.glRotatef(rotation, 0, 0, 1);
		gl.glTranslatef(viewOffset.x, viewOffset.y, 0f);
		gl.glScalef(alpha, alpha, alpha);

		drawFrame(gl);

		// These transforms stack on top of the frame's, so the cursor follows the map and is then
		// shifted by the zOffset/scaleZ pair.
		gl.glTranslatef(overlayOffset.x, overlayOffset.y, 0f);
		gl.glRotatef(tilt, 0, 0, 1);
		gl.glScalef(zoom, zoom, zoom);

		drawCursor(gl);

		// Closes the main matrix. There are three pushes and three pops in this method, so the
		// stack is left balanced.
		gl.glPopMatrix();
	}

	private void drawCursor(GL10 gl) {
		// The cursor is drawn only while the state is visible, and its sprite color comes from the
		// state's mode.
		if (getView().isVisible()) {
			cursorMarker.setSpriteColor(getView().getMode());
			cursorMarker.draw(gl);
		}
	}

	public void releaseFonts() {
		FontRenderer.release();
	}

}
