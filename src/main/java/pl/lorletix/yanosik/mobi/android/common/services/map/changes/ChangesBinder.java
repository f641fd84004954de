package pl.lorletix.yanosik.mobi.android.common.services.map.changes;

import android.os.Binder;

/**
 * Klasa łącznika.
 */
public class ChangesBinder extends Binder {
    /**
     * Obiekt serwisu zgłaszania zmian w mapie.
     */
    final MapChangesService service;

    /**
     * Tworzy łącznik dla podanego serwisu.
     *
     * @param targetService serwis zgłaszania zmian w mapie
     */
    public ChangesBinder(final MapChangesService targetService) {
        super();
        this.service = targetService;
    }

    /**
     * Gives clients in the same process the service object directly, without IPC.
     */
    public MapChangesService getService() {
        return service;
    }
}
