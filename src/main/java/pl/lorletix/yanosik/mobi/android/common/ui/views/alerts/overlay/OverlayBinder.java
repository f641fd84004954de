/*
 * Hands a bound client the AlertOverlayService instance kept in owner, so the client can call the
 * service's methods directly.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay;

import android.os.Binder;

/**
 * Binder for {@link AlertOverlayService}. It returns current instance of {@link AlertOverlayService}.
 */
public class OverlayBinder extends Binder {
    final AlertOverlayService owner;

    public OverlayBinder(AlertOverlayService service) {
        this.owner = service;
    }

    public AlertOverlayService getOwner() {
        return owner;
    }
}
