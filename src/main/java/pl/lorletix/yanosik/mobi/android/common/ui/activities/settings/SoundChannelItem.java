/*
 * Spinner entry that pairs a display label with an audio stream, keeping the stream as its int
 * code.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import pl.lorletix.yanosik.mobi.android.common.util.AudioStream;

class SoundChannelItem {
	
	public String label;
	public int channelCode;
	
	public SoundChannelItem( String label, AudioStream channel ) {
		this.label = label;
		channelCode = channel.getValue();
	}
	
	public AudioStream getChannel() {
		return AudioStream.fromValue(channelCode);
	}

	/**
	 * Equality compares the code only, so an item with a null label still matches the list entry
	 * for the same stream.
	 */
	@Override
	public boolean equals(Object o) {
		if( this == o ) 
			return true;
		else if( !(o instanceof SoundChannelItem) )
			return false;

	    return channelCode == ((SoundChannelItem)o).channelCode;
	}

	@Override
	public int hashCode() {
		// Depends only on the code, which keeps it consistent with equals; code 3 gives 70.
		return 13*channelCode+31;
	}
	
	@Override
	public String toString() {
		// ArrayAdapter shows this label in the spinner.
		return label;
	}
}
