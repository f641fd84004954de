/*
 * Click handler for the phone/SMS panel's root area: a tap asks the panel to remove itself.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views;

import android.view.View;

class HideClickListener implements View.OnClickListener {

    // ========================================================================================================
    // ATTRIBUTES
    // ========================================================================================================
    final PhoneSmsPanel panel;

    // ========================================================================================================
    // INTERFACE: ClickListener
    // ========================================================================================================

    HideClickListener(PhoneSmsPanel panel) {
        super();
        this.panel = panel;
    }

    /**
     * Removal is posted through scheduleRemove, so the view is detached later on the panel's
     * handler thread, not inside this click.
     */
    @Override
    public void onClick(View v) {
        panel.scheduleRemove();
    }
}
