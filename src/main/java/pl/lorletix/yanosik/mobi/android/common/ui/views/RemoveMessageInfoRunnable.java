/*
 * Removes the current banner from its root layout and clears the static reference, so a second run
 * does nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

class RemoveMessageInfoRunnable implements Runnable {

    @Override
    public void run() {
        if (MessageInfoView.instance != null) {
            MessageInfoView.rootLayout.removeView(MessageInfoView.instance);
            MessageInfoView.instance = null;
        }
    }
}
