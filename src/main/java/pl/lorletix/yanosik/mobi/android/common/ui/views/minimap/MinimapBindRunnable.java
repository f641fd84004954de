/*
 * Runnable that passes the view's current map model to the minimap service to show; with a null
 * service it does nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap;

class MinimapBindRunnable implements Runnable {
    final MinimapView view;
    private final MinimapService service;

    MinimapBindRunnable(MinimapView view, MinimapService service) {
        this.view = view;
        this.service = service;
    }

    @Override
    public void run() {
        if (service != null) {
            service.showMapData(view.mapModel);
        }
    }
}
