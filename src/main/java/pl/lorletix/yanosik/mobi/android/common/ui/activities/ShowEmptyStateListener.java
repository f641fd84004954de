/*
 * When a dialog is shown and the activity's track list is empty, passes the stored empty-state
 * view to onViewReady. If any tracks are present, it does nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.DialogInterface;
import android.view.View;

class ShowEmptyStateListener implements DialogInterface.OnShowListener {

	private final View emptyView;
	final AutostopTracksActivity owner;

	ShowEmptyStateListener(AutostopTracksActivity owner, View empty) {
		this.owner = owner;
		this.emptyView = empty;
	}

	@Override
	public void onShow(
			DialogInterface dialogInterface
	) {
		if (owner.trackItems.size() == 0) {
			owner.onViewReady(emptyView);
		}
	}
}
