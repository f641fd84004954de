/*
 * A one-field message carrying a LanguageCode string; NotificationEvents nests it as
 * LanguageChangeEvent.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.StringValueProto.
 */
public final class LanguageCodeMessage extends TableMessage implements LanguageCodeMessageOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"LanguageCode", String.class);

	/**
	 * Single instance, created when the class initializes and returned by getDefault.
	 */
	private static final LanguageCodeMessage DEFAULT = new LanguageCodeMessage();

	private LanguageCodeMessage() {
		super(FIELDS);
	}

	public static LanguageCodeMessage getDefault() {
		return DEFAULT;
	}
}
