/*
 * Fixed list of the four audio streams that can be picked, labelled from a string array.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import java.util.ArrayList;

import pl.lorletix.yanosik.mobi.android.common.util.AudioStream;

class SoundChannelList extends ArrayList<SoundChannelItem> {
	
	final SoundPreferenceActivity activity;
	
	SoundChannelList(SoundPreferenceActivity activity, String[] channelNames) {
		this.activity=activity;
		
		// channelNames needs at least four entries, in the order music, notification, alarm,
		// system; fewer throws ArrayIndexOutOfBoundsException.
		add( new SoundChannelItem(channelNames[0], AudioStream.MUSIC) );
		add( new SoundChannelItem(channelNames[1], AudioStream.NOTIFICATION) );
		add( new SoundChannelItem(channelNames[2], AudioStream.ALARM) );
		add( new SoundChannelItem(channelNames[3], AudioStream.SYSTEM) );
	}

}
