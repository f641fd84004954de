/*
 * Carries nothing but the nested AppStartupRequest header, the field many request types here place
 * first under the name Header.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class CompanyHeader extends TableMessage implements CompanyHeaderOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class);

	private static final CompanyHeader DEFAULT = new CompanyHeader();

	private CompanyHeader() {
		super(FIELDS);
	}

	public static CompanyHeader getDefault() {
		return DEFAULT;
	}
}
