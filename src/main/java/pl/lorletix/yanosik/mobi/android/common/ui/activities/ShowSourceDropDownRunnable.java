/*
 * Reopens the trip-start suggestion list. SourceItemClickListener posts it to the field so it runs
 * after the text reset has been processed.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

class ShowSourceDropDownRunnable implements Runnable {

	final SourceItemClickListener owner;

	ShowSourceDropDownRunnable(SourceItemClickListener ownerListener) {
		this.owner = ownerListener;
	}

	@Override
	public void run() {
		owner.owner.tripFromView.showDropDown();
	}

}
