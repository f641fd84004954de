/*
 * Lists five fields: an AppStartupRequest Header, the IdCreandi string, a Picture of type f, and
 * the Description and PhoneNumber strings. The private constructor gives FIELDS to TableMessage,
 * and getDefault always returns the single DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.f;

public final class PictureProfile extends TableMessage implements PictureProfileOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"IdCreandi", String.class,
			"Picture", f.class,
			"Description", String.class,
			"PhoneNumber", String.class);

	private static final PictureProfile DEFAULT = new PictureProfile();

	private PictureProfile() {
		super(FIELDS);
	}

	public static PictureProfile getDefault() {
		return DEFAULT;
	}
}
