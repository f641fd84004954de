/*
 * Click handler for the banner's read button; every click goes to MessageInfoView.openMessages,
 * which opens a message screen and hides the banner.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.view.View;

class ReadButtonListener implements View.OnClickListener {
    final MessageInfoView messageInfoView;

    ReadButtonListener(MessageInfoView messageInfoView) {
        this.messageInfoView = messageInfoView;
    }

    @Override
    public void onClick(View arg0) {
        MessageInfoView.openMessages();
    }
}
