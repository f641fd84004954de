/*
 * Posted runnable that writes a fixed seconds-remaining value into the closeTimeoutIndicator of
 * the PoiAlertView reached through its SecondsUpdateRunnable.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

class SecToFinishRunnable
        implements Runnable {

    final SecondsUpdateRunnable owner;
    private final long secToFinish;

    SecToFinishRunnable(SecondsUpdateRunnable owner, long secToFinish) {
        this.owner = owner;
        this.secToFinish = secToFinish;
    }

    @Override
    public void run() {
        owner.owner.closeTimeoutIndicator.setSecToFinish(secToFinish);
    }
}
