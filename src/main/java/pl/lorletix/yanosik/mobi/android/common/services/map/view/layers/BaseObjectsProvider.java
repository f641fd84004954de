/*
 * Abstract base for classes that turn one tile block into a list of meshes. Subclasses implement
 * createObjects, and callers use buildObjects, which wraps it and tags every returned mesh with an
 * owner built from the block. attachView stores the projection, its zoom manager and the style set
 * of the current zoom level. The constructor calls it, and the factory calls it again each time it
 * reuses a cached provider.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomManager;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.objects.ObjectInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.MapStyleSet;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;

public abstract class BaseObjectsProvider {

	private MapProjection view;
	private ZoomManager context;
	/**
	 * This is the style set of the zoom level that was current when attachView last ran. A later
	 * zoom change does not reach subclasses until attachView runs again.
	 */
	private MapStyleSet controller;

	public BaseObjectsProvider(MapProjection view) {
		attachView(view);
	}

	public void attachView(MapProjection view) {
		this.view = view;
		this.context = view.getZoomManager();
		this.controller = context.getCurrentLevel().getProjection();
	}

	protected abstract List<Mesh> createObjects(TileInfo block);

	public List<Mesh> buildObjects(TileInfo block) {
		List<Mesh> objects = createObjects(block);
		// All meshes from one block share this single ObjectInfo instance.
		ObjectInfo info = new ObjectInfo(block);
		// If createObjects returns null, it passes straight through to the caller.
		if (objects != null) {
			for (Mesh object : objects)
				object.setOwner(info);
		}
		return objects;
	}

	protected MapProjection getView() {
		return view;
	}

	protected MapStyleSet getController() {
		return controller;
	}

}
