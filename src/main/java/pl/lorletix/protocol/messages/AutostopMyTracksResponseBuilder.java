/*
 * Fills AutostopMyTracksResponse: setStatus writes index 1, and addTracks passes each
 * ProtoAutostopRoute to add at index 2, the tracks field.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class AutostopMyTracksResponseBuilder extends TableBuilder<AutostopMyTracksResponse, AutostopMyTracksResponseBuilder> {

	AutostopMyTracksResponseBuilder(AutostopMyTracksResponse start) {
		super(start);
	}

	public AutostopMyTracksResponseBuilder setStatus(int value) {
		return set(1, value);
	}

	public AutostopMyTracksResponseBuilder addTracks(ProtoAutostopRoute value) {
		return add(2, value);
	}
}
