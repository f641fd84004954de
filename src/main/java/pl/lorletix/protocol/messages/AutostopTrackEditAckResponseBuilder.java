/*
 * Fills AutostopTrackEditAckResponse by writing an int status at index 1 and returning the builder
 * for chaining.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class AutostopTrackEditAckResponseBuilder extends TableBuilder<AutostopTrackEditAckResponse, AutostopTrackEditAckResponseBuilder> {

	AutostopTrackEditAckResponseBuilder(AutostopTrackEditAckResponse start) {
		super(start);
	}

	public AutostopTrackEditAckResponseBuilder setStatus(int value) {
		return set(1, value);
	}
}
