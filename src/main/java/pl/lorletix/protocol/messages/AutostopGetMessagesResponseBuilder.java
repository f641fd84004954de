/*
 * Fills AutostopGetMessagesResponse: setStatus writes index 1, while addMessages and
 * addTrackOffers pass each ProtoAutostopMessage to add at 2 and 3, the indices the response's list
 * and count getters read.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class AutostopGetMessagesResponseBuilder extends TableBuilder<AutostopGetMessagesResponse, AutostopGetMessagesResponseBuilder> {

	AutostopGetMessagesResponseBuilder(AutostopGetMessagesResponse start) {
		super(start);
	}

	public AutostopGetMessagesResponseBuilder setStatus(int value) {
		return set(1, value);
	}

	public AutostopGetMessagesResponseBuilder addMessages(ProtoAutostopMessage value) {
		return add(2, value);
	}

	public AutostopGetMessagesResponseBuilder addTrackOffers(ProtoAutostopMessage value) {
		return add(3, value);
	}
}
