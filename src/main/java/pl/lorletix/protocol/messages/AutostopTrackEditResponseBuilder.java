/*
 * Builds an AutostopTrackEditResponse by field number, starting from the message passed in, which
 * newBuilder supplies as the shared default; each setter returns this builder for chaining.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class AutostopTrackEditResponseBuilder extends TableBuilder<AutostopTrackEditResponse, AutostopTrackEditResponseBuilder> {

	AutostopTrackEditResponseBuilder(AutostopTrackEditResponse start) {
		super(start);
	}

	public AutostopTrackEditResponseBuilder setStatus(int value) {
		return set(1, value);
	}

	public AutostopTrackEditResponseBuilder setEditType(int value) {
		return set(2, value);
	}
}
