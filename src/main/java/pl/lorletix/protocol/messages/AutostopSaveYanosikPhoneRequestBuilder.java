/*
 * Fills AutostopSaveYanosikPhoneRequest; setClientInfo and setPhone write indices 1 and 2, the
 * ones the request's getters read, and return the builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class AutostopSaveYanosikPhoneRequestBuilder extends TableBuilder<AutostopSaveYanosikPhoneRequest, AutostopSaveYanosikPhoneRequestBuilder> {

	AutostopSaveYanosikPhoneRequestBuilder(AutostopSaveYanosikPhoneRequest start) {
		super(start);
	}

	public AutostopSaveYanosikPhoneRequestBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public AutostopSaveYanosikPhoneRequestBuilder setPhone(String value) {
		return set(2, value);
	}
}
