/*
 * Reopens the trip-destination suggestion list. DestinationItemClickListener posts it to the field
 * so it runs after the text reset has been processed.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

class ShowDestinationDropDownRunnable implements Runnable {

	final DestinationItemClickListener owner;

	ShowDestinationDropDownRunnable(DestinationItemClickListener ownerListener) {
		this.owner = ownerListener;
	}

	@Override
	public void run() {
		owner.owner.tripToView.showDropDown();
	}

}
