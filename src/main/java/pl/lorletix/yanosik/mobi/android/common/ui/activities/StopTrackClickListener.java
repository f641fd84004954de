package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.DialogInterface;

/**
 * Sends a track offer for the track whose id was captured when the dialog was built; the pressed
 * button is not checked.
 */
class StopTrackClickListener implements DialogInterface.OnClickListener {

	private final long trackId;
	final AutostopTracksActivity owner;

	StopTrackClickListener(AutostopTracksActivity owner, long trackId) {
		this.owner = owner;
		this.trackId = trackId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.trackService.sendTrackOffer(this.trackId);
	}
}
