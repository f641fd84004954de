/*
 * Forwards its seconds value to the owner view's message queue as a SecToFinishRunnable, so the
 * indicator is updated on the view's thread; any exception from post is logged, not rethrown.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class SecondsUpdateRunnable
        implements Runnable {

    final PoiAlertView owner;
    private final long secToFinish;

    SecondsUpdateRunnable(PoiAlertView owner, long secToFinish) {
        this.owner = owner;
        this.secToFinish = secToFinish;
    }

    @Override
    public void run() {
        try {
            owner.post(new SecToFinishRunnable(this, secToFinish));
        } catch (Exception exception) {
            Logger.logException(exception);
        }
    }
}
