/*
 * Callbacks for a finished block-object load, one overload also carrying the loaded ObjectInfo;
 * MapController acts only on the request-only form.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.objects.ObjectInfo;

public interface MapBlockListener {

    void onBlockObjectsCompleted(MapRequest request, ObjectInfo objectInfo);

    void onBlockObjectsCompleted(MapRequest request);
}
