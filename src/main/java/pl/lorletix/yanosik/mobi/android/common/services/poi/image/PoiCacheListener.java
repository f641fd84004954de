/*
 * Receives the POI list once its images are cached, or onError when downloading fails.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.image;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;

public interface PoiCacheListener {

	public void onLoaded(List<AbstractPoi> pois);

	public void onError();

}
