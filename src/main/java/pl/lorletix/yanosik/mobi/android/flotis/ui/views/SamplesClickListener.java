/*
 * Click handler for the samples panel's send button. It starts the short track alarm through
 * TrackAlarms and then asks the panel to remove itself.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.track.TrackAlarms;

class SamplesClickListener implements View.OnClickListener {

    // ========================================================================================================
    // ATTRIBUTES
    // ========================================================================================================
    final SamplesInfoPanel panel;

    // ========================================================================================================
    // INTERFACE: ClickListener
    // ========================================================================================================

    SamplesClickListener(SamplesInfoPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        // The alarm starts first, then the panel is detached through the handler post, not removed
        // inline.
        TrackAlarms.startShortAlarm();

        panel.scheduleRemove();
    }
}
