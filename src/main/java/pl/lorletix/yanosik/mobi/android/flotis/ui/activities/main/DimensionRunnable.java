/*
 * Carries the two counts from LocationUpdateListener.onCountsChanged onto the UI thread. There run
 * passes them unchanged to PrimaryControl.onDimensionsChanged, reached through the listener's
 * owner.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

class DimensionRunnable implements Runnable {

    final LocationUpdateListener owner;

    private final int firstValue;

    private final int secondValue;

    DimensionRunnable(final LocationUpdateListener owner, final int firstValue, final int secondValue) {
        this.owner = owner;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void run() {
        owner.owner.onDimensionsChanged(firstValue, secondValue);
    }
}
