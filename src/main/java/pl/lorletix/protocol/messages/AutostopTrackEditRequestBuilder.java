/*
 * Fills AutostopTrackEditRequest; each setter writes the index its getter reads, from
 * setClientInfo at 1 to setTrack at 4, and returns the builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class AutostopTrackEditRequestBuilder extends TableBuilder<AutostopTrackEditRequest, AutostopTrackEditRequestBuilder> {

	AutostopTrackEditRequestBuilder(AutostopTrackEditRequest start) {
		super(start);
	}

	public AutostopTrackEditRequestBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public AutostopTrackEditRequestBuilder setCreandiId(long value) {
		return set(2, value);
	}

	/**
	 * The int is boxed to Integer to match editType's Integer.class entry.
	 */
	public AutostopTrackEditRequestBuilder setEditType(int value) {
		return set(3, value);
	}

	public AutostopTrackEditRequestBuilder setTrack(ProtoAutostopRoute value) {
		return set(4, value);
	}
}
