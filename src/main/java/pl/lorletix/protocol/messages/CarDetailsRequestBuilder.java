/*
 * Sets the four fields of a CarDetailsRequest by number, starting from the shared default that
 * newBuilder passes in. Insurance and inspection take long values, matching the Long entries in
 * the message's FIELDS.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class CarDetailsRequestBuilder extends TableBuilder<CarDetailsRequest, CarDetailsRequestBuilder> {

	CarDetailsRequestBuilder(CarDetailsRequest start) {
		super(start);
	}

	public CarDetailsRequestBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public CarDetailsRequestBuilder setNick(String value) {
		return set(2, value);
	}

	public CarDetailsRequestBuilder setInsurance(long value) {
		return set(3, value);
	}

	public CarDetailsRequestBuilder setInspection(long value) {
		return set(4, value);
	}
}
