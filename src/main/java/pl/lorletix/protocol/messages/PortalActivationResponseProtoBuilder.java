/*
 * Fills a PortalActivationResponseProto one slot at a time, starting from the message that
 * PortalActivationResponseProto.newBuilder passes in. Each setter returns this builder type, so
 * calls chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class PortalActivationResponseProtoBuilder extends TableBuilder<PortalActivationResponseProto, PortalActivationResponseProtoBuilder> {

	PortalActivationResponseProtoBuilder(PortalActivationResponseProto start) {
		super(start);
	}

	public PortalActivationResponseProtoBuilder setSuccess(boolean value) {
		return set(1, value);
	}

	public PortalActivationResponseProtoBuilder setReason(String value) {
		return set(2, value);
	}

	public PortalActivationResponseProtoBuilder setActivationId(long value) {
		return set(3, value);
	}

	public PortalActivationResponseProtoBuilder setNick(String value) {
		return set(4, value);
	}

	/**
	 * Uses add rather than set because slot 5 is the repeated String[] entry.
	 */
	public PortalActivationResponseProtoBuilder addProposals(String value) {
		return add(5, value);
	}
}
