/*
 * Posted to the progress view to show it or make it invisible on the UI thread. INVISIBLE keeps
 * its layout space, and a null view is skipped.
 */
package pl.lorletix.yanosik.mobi.android.common.services.geocode;

import android.view.View;

class VisibilityRunnable implements Runnable {
    final GeocodeAutocompleteAdapter adapter;
    private final boolean visible;

    VisibilityRunnable(GeocodeAutocompleteAdapter adapter, boolean visible) {
        this.adapter = adapter;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (adapter.progressView != null)
            adapter.progressView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
