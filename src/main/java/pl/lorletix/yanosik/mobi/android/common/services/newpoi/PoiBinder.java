/*
 * Binder returned by NewPoiService.onBind so a local client can get the service instance and call
 * it directly.
 */
package pl.lorletix.yanosik.mobi.android.common.services.newpoi;

import android.os.Binder;

public class PoiBinder extends Binder {

	final NewPoiService poiService;

	public PoiBinder(NewPoiService poiService) {
		this.poiService = poiService;
	}

	public NewPoiService getService() {
		return poiService;
	}

}
