/*
 * Sets the seven client fields by number on a builder typed for Route, the type ClientInfo uses
 * for its default and parse results, and returns itself from each setter. The numbers 1 to 7
 * follow ClientInfo's FIELDS order, so version code is 2 and user type is 7.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

import pl.lorletix.protocol.Route;

public final class ClientInfoBuilder extends TableBuilder<Route, ClientInfoBuilder> {

	ClientInfoBuilder(Route start) {
		super(start);
	}

	public ClientInfoBuilder setActivationId(long value) {
		return set(1, value);
	}

	public ClientInfoBuilder setVersionCode(int value) {
		return set(2, value);
	}

	public ClientInfoBuilder setStartTime(long value) {
		return set(3, value);
	}

	public ClientInfoBuilder setLanguage(String value) {
		return set(4, value);
	}

	public ClientInfoBuilder setEnabled(boolean value) {
		return set(5, value);
	}

	public ClientInfoBuilder setClientLocale(String value) {
		return set(6, value);
	}

	public ClientInfoBuilder setUserType(int value) {
		return set(7, value);
	}
}
