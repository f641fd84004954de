/*
 * Wraps one repeated field of MessageText elements and, like its neighbours, exposes only a shared
 * empty default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.PoiListResponseProto.
 */
public final class TextMessages extends TableMessage implements TextMessagesOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"TextMessages", MessageText[].class);

	private static final TextMessages DEFAULT = new TextMessages();

	private TextMessages() {
		super(FIELDS);
	}

	public static TextMessages getDefault() {
		return DEFAULT;
	}
}
