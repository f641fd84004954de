/*
 * Contract for turning a tile block into renderable meshes and for clearing any state a provider
 * keeps between blocks.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;

public interface ObjectsProvider {
	
	public List<Mesh> createObjects(TileInfo block);
	
	public void clear();

}
