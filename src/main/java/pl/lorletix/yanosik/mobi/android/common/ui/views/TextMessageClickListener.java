package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.view.View;

class TextMessageClickListener implements View.OnClickListener {
    final TextMessageView this_;

    TextMessageClickListener(TextMessageView messageView) {
        this.this_ = messageView;
    }

    @Override
    public void onClick(View v) {
        // Cancels the pending timeout so it cannot fire a second hide after this one.
        if (this.this_.hideTimer != null) {
            this.this_.hideTimer.cancel();
        }
        this.this_.hide();
    }
}
