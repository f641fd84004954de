package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Intent;
import android.net.Uri;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

/**
 * Handles the actions on a track row. A profile click opens the track creator's page in
 * WebViewActivity, and a call opens the dialer and shows the invite dialog.
 */
class TrackActionHandler implements pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.TrackActionListener {

    final AutostopTracksActivity activity;
    
    TrackActionHandler(AutostopTracksActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onProfileClick(String trackCreator) {
	Intent intent = new Intent(activity.context, WebViewActivity.class);
	// The creator name and the nick are percent-encoded with Uri.encode. The activation id and the
	// start time are appended as they are, one directly after the other.
	intent.putExtra("url", String.format("https://rideshare.example/users/view/%s?nick=%s&token=%s%s",
		Uri.encode(trackCreator), Uri.encode(ActivationState.currentNick), ActivationState.currentActivationId, ClientInfoRequest.startTimeSeconds));
	intent.putExtra("gobackVisible", false);
	activity.context.startActivity(intent);
    }

    @Override
    public void onCall(long trackId, String phone) {
	Intent intent = new Intent();
	// ACTION_DIAL opens the dialer with the number filled in and does not place the call.
	intent.setAction(Intent.ACTION_DIAL);
	intent.setData(Uri.parse("tel:" + phone));
	// The invite dialog is shown on this activity before the dialer starts.
	activity.showInviteDialog(trackId);
	activity.context.startActivity(intent);
    }
}
