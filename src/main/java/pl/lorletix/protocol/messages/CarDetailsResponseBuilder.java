/*
 * Sets the status flag and reason text of a CarDetailsResponse as fields 1 and 2, starting from
 * the message given, and returns itself for chaining.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class CarDetailsResponseBuilder extends TableBuilder<CarDetailsResponse, CarDetailsResponseBuilder> {

	CarDetailsResponseBuilder(CarDetailsResponse start) {
		super(start);
	}

	public CarDetailsResponseBuilder setStatus(boolean value) {
		return set(1, value);
	}

	public CarDetailsResponseBuilder setReason(String value) {
		return set(2, value);
	}
}
