package pl.lorletix.yanosik.mobi.android.common.services.map.view.objects;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;

/**
 * Callback for updating the map with newly built objects
 */
public interface ObjectsCallback {

    /**
     * When run through ObjectsPool, this is called on the pool's background thread.
     */
    void onObjectsLoaded(MapRequest dataRequest, ObjectInfo objectInfo, List<Mesh> objects);

}
