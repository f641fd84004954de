/*
 * Wraps one QueueGroup scene and the MapState that its view nodes receive. Meshes are added to the
 * scene's queue, occluders remove overlapping queued items, and draw() lets the queue release its
 * pending work against the GL context.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.gl;

import javax.microedition.khronos.opengles.GL10;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Occluder;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.QueueGroup;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.ViewNode;

public class MapLayers {

	private QueueGroup scene;
	private MapState state;

	public MapLayers(MapState state) {
		super();
		this.state = state;
		this.scene = new QueueGroup();
	}

	public void reset() {
		scene.getQueue().clear();
	}

	public void release() {
	}

	public QueueGroup getScene() {
		return scene;
	}

	public void addLayer(Mesh scene) {
		// Only ViewNode meshes are bound to the shared state; any other mesh is queued unchanged.
		if (scene instanceof ViewNode) {
			((ViewNode) scene).setView(state);
		}
		this.scene.getQueue().add(scene);
	}

	public void addOverlay(Occluder shape) {
		// The occluder itself is never queued; it only removes queued items that it overlaps.
		scene.getQueue().removeOverlapping(shape);
	}

	public void draw(GL10 gl) {
		scene.getQueue().releasePending(gl);
	}

}
