package pl.lorletix.yanosik.mobi.android.common.services.map.view.objects;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Occluder;

/**
 * Occluder marking route objects so they can be removed together
 */
public class ObjectsClearMarker implements Occluder {

    @Override
    public boolean overlaps(Occluder owner) {
        // Any two markers match, so one new instance selects every route mesh.
        return owner != null && (owner instanceof ObjectsClearMarker);
    }

}
