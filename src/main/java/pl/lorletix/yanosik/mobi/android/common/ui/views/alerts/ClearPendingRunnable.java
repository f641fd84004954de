package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

/**
 * Runs the owning view's pending report for selectedType, then clears that selection.
 */
class ClearPendingRunnable implements Runnable {

	final CountdownTimer owner;

	ClearPendingRunnable(CountdownTimer owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.showFullLayout();
		this.owner.owner.showAlertLayout(this.owner.owner.selectedType);
		this.owner.owner.selectedType = null;
	}
}
