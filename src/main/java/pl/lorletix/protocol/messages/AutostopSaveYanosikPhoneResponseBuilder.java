/*
 * Fills AutostopSaveYanosikPhoneResponse by writing an int status at index 1, boxed to Integer to
 * match FIELDS, and returning the builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class AutostopSaveYanosikPhoneResponseBuilder extends TableBuilder<AutostopSaveYanosikPhoneResponse, AutostopSaveYanosikPhoneResponseBuilder> {

	AutostopSaveYanosikPhoneResponseBuilder(AutostopSaveYanosikPhoneResponse start) {
		super(start);
	}

	public AutostopSaveYanosikPhoneResponseBuilder setStatus(int value) {
		return set(1, value);
	}
}
