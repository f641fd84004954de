package pl.lorletix.yanosik.mobi.android.common.services.map.view.objects;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Occluder;

/**
 * Occluder marking the shown coordinates pointer so it can be removed
 */
public class PointerRemovalMarker implements Occluder {

    @Override
    public boolean overlaps(Occluder owner) {
        // Any two pointer markers match, so one new instance selects every pointer mesh.
        return owner != null && (owner instanceof PointerRemovalMarker);
    }

}
