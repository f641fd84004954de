/*
 * Base map layer that owns one MapState, a Material built on itself, and two MapLayers groups
 * bound to that state. Each frame draws the outline group's scene, then the pending work of both
 * groups. The fill group's scene is drawn only between attach() and detach(). attach() passes
 * everything queued in the outline group to the fill group before restoring the state.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.gl;

import android.graphics.PointF;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.layer.MapLayer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.RenderQueue;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.style.Material;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenMetrics;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenOrientation;

public abstract class GlMapView implements MapLayer {

	private GLSurfaceView surface;

	private MapLayers layersA, layersB;

	private MapState state;
	private Material animator;

	private boolean visible;

	public GlMapView(GLSurfaceView view, ScreenOrientation orientation) {
		super();
		// The center is set to the full screen width and height, not to half of them.
		PointF center = new PointF();
		center.x = ScreenMetrics.getWidth();
		center.y = ScreenMetrics.getHeight();
		this.state = new DefaultMapState(orientation, center);
		this.animator = new Material(this);
		// Both groups share this one state object, so a change made through getView() reaches
		// layers in either group.
		this.layersA = new MapLayers(state);
		this.layersB = new MapLayers(state);
		this.surface = view;
	}

	public void reset() {
		layersA.reset();
		layersB.reset();
		state.reset();
	}

	public void drawLayers(GL10 gl) {
		layersA.draw(gl);
		layersB.draw(gl);
	}

	public void drawFrame(GL10 gl) {
		layersA.release();
		layersA.getScene().draw(gl);
		drawLayers(gl);
	}

	public void drawOverlays(GL10 gl) {
		if (visible) {
			layersB.getScene().draw(gl);
		}
	}

	@Override
	public void attach() {
		visible = true;
		RenderQueue queue = layersB.getScene().getQueue();
		// The outline group's queued items are handed to the fill group's queue first. restore()
		// then saves the state's offsets and zeroes them.
		layersA.getScene().getQueue().moveAllTo(queue);
		state.restore();
	}

	@Override
	public void detach() {
		// Because the state is a DefaultMapState, these two calls set its scale and alpha back to
		// 1. Then the fill queue is cleared and overlays are hidden.
		state.setTranslateX(1);
		state.setTranslateY(1);
		layersB.reset();
		visible = false;
	}

	@Override
	public MapLayers getOutline() {
		return layersA;
	}

	@Override
	public MapLayers getFill() {
		return layersB;
	}

	@Override
	public MapState getView() {
		return state;
	}

	@Override
	public Material getStyle() {
		return animator;
	}

	@Override
	public void prepare() {
		// Only asks the surface for a new frame; the drawing itself happens later on the GL
		// thread.
		surface.requestRender();
	}

}
