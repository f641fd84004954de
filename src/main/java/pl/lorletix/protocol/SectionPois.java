/*
 * Message with one repeated field, SectionPois, whose elements are of the imported type f.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.f;

/**
 * Same wire form as pl.lorletix.protocol.messages.SectionPoisResponseProto.
 */
public final class SectionPois extends TableMessage implements SectionPoisOrBuilder {

	/**
	 * Only one name and class pair is listed, so this table describes a single array-typed field.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"SectionPois", f[].class);

	private static final SectionPois DEFAULT = new SectionPois();

	private SectionPois() {
		super(FIELDS);
	}

	public static SectionPois getDefault() {
		return DEFAULT;
	}
}
