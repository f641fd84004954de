/*
 * Fills AutostopSearchUserTracksResponse: setStatus writes index 1, and addTracks passes each
 * ProtoAutostopRoute to add at index 2, returning the builder each time.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class AutostopSearchUserTracksResponseBuilder extends TableBuilder<AutostopSearchUserTracksResponse, AutostopSearchUserTracksResponseBuilder> {

	AutostopSearchUserTracksResponseBuilder(AutostopSearchUserTracksResponse start) {
		super(start);
	}

	public AutostopSearchUserTracksResponseBuilder setStatus(int value) {
		return set(1, value);
	}

	public AutostopSearchUserTracksResponseBuilder addTracks(ProtoAutostopRoute value) {
		return add(2, value);
	}
}
