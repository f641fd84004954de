/*
 * Click handler for the message banner's close button; every click hides the banner through the
 * static MessageInfoView.hide.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {
    final MessageInfoView messageInfoView;

    CloseButtonListener(MessageInfoView messageInfoView) {
        this.messageInfoView = messageInfoView;
    }

    @Override
    public void onClick(View arg0) {
        MessageInfoView.hide();
    }
}
