/*
 * Entry point that turns a loaded tile block into meshes. A null block is logged and yields null.
 * Any other block first goes through a MatchPipeline, which may return null to drop it or return a
 * block to build from. The factory then picks a provider by the block's layer type, and that
 * provider's buildObjects produces the meshes. The result is null when the pipeline drops the
 * block or no provider matches.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.objects.ObjectInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.stream.match.MatchPipeline;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;

public class GLObjectsProvider implements ObjectsProvider {

	private MapProjection view;
	private MatchPipeline objectsCache;
	/**
	 * This is a synchronized list handed to the MatchPipeline, so the pipeline and this class work
	 * on the same list.
	 */
	private List<ObjectInfo> objects;

	public GLObjectsProvider(MapProjection view) {
		this.view = view;
		this.objects = Collections.synchronizedList(
				new ArrayList<ObjectInfo>());

		this.objectsCache = new MatchPipeline(objects, view.getZoomManager());
	}

	@Override
	public List<Mesh> createObjects(TileInfo block) {
		List<Mesh> objects = null;

		if (block == null) {
			Logger.logError("GLObjectsProvider - createGLObjects: NULL block");
			return objects;
		}

		// The block that comes back may differ from the one passed in, so the layer lookup below
		// uses the returned block.
		block = objectsCache.process(block);
		if (block != null) {
			BaseObjectsProvider provider = ObjectsProviderFactory.getProvider(block.getLayer(), view);
			if (provider != null)
				objects = provider.buildObjects(block);
		}

		return objects;
	}

	@Override
	public void clear() {
		objectsCache.clear();
		// Both the pipeline state and the shared list are emptied together.
		objects.clear();
	}
}
