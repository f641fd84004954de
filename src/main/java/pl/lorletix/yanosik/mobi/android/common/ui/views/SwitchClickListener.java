/*
 * Click handler for a Switch that passes the switch's current checked state to animateToChecked.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.view.View;

class SwitchClickListener implements View.OnClickListener {
    final Switch this_;

    SwitchClickListener(Switch switch_) {
        this.this_ = switch_;
    }

    @Override
    public void onClick(View view) {
        this.this_.animateToChecked(this.this_.isChecked());
    }

}
