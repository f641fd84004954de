/*
 * Ignores the intent's contents; any matching broadcast just makes the owning FlotisActivity
 * recompute its unread badge.
 */
package pl.lorletix.yanosik.mobi.android.flotis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * New text messages on the main screen ("text_message_receiver"): the menu's unread badge is read
 * again from the message database.
 */
class MessageReceiver extends BroadcastReceiver {

	final FlotisActivity owner;

	MessageReceiver(FlotisActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		owner.updateMessageBadge();
	}
}
