/*
 * Binder returned by AccountService.onBind, so in-process clients can call getService and reach
 * that service instance directly.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.account;

import android.os.Binder;

public class AccountBinder extends Binder {

    final AccountService service;

    public AccountBinder(AccountService service) {
        super();
        this.service = service;
    }

    public AccountService getService() {
        return service;
    }
}
