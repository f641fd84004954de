/*
 * Builds FlotisServiceStatusResponse with three chained setters whose numbers 1 to 3 match the
 * message's table order: status flag, company name, last-update time.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class FlotisServiceStatusResponseBuilder extends TableBuilder<FlotisServiceStatusResponse, FlotisServiceStatusResponseBuilder> {

	FlotisServiceStatusResponseBuilder(FlotisServiceStatusResponse start) {
		super(start);
	}

	public FlotisServiceStatusResponseBuilder setServiceStatus(boolean value) {
		return set(1, value);
	}

	public FlotisServiceStatusResponseBuilder setCompanyName(String value) {
		return set(2, value);
	}

	public FlotisServiceStatusResponseBuilder setLastCustomersUpdateTime(long value) {
		return set(3, value);
	}
}
