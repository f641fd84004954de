/*
 * Runnable that shows or hides the adapter's progress view. Hiding uses INVISIBLE, so the view
 * keeps its layout space, and a null view is skipped.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.view.View;

 class VisibilityUpdater implements Runnable {

    final GeocodeAutocompleteAdapter owner;
    private final boolean visible;

    VisibilityUpdater(GeocodeAutocompleteAdapter owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (owner.progressView != null) owner.progressView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
