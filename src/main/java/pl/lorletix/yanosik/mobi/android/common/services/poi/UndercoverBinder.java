/*
 * Binder returned to clients of UndercoverProviderService. getService hands back the exact service
 * instance given at construction.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import android.os.Binder;

public class UndercoverBinder extends Binder {

    public UndercoverBinder(UndercoverProviderService service) {
		super();
		this.service = service;
	}

	final UndercoverProviderService service;

    public UndercoverProviderService getService() {
        return service;
    }
}
